/*
 * Parcelable.Creator for ActionsContentView.SavedState, used to rebuild saved view state.
 * createFromParcel passes the parcel to the SavedState constructor, and newArray allocates a typed
 * array; both go through typed helpers because the interface is implemented raw.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.portal.view.ActionsContentView;

public final class SavedStateCreator implements Parcelable.Creator {

    public ActionsContentView.SavedState createSavedState(Parcel source) {
        return new ActionsContentView.SavedState(source);
    }

    public ActionsContentView.SavedState[] newSavedStateArray(int size) {
        return new ActionsContentView.SavedState[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createSavedState(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newSavedStateArray(size);
    }
}
