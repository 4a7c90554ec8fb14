package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.portal.view.ActionsContentView;

public final class SavedStateCreator implements Parcelable.Creator {

    public ActionsContentView.SavedState createSavedState(Parcel paramParcel) {
        return new ActionsContentView.SavedState(paramParcel);
    }

    public ActionsContentView.SavedState[] newSavedStateArray(int paramInt) {
        return new ActionsContentView.SavedState[paramInt];
    }

    @Override
    public Object createFromParcel(Parcel paramParcel) {
        return createSavedState(paramParcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newSavedStateArray(size);
    }
}
