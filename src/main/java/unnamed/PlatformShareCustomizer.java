/*
 * Callback that receives a platform and its share parameters so that an implementer can adjust the
 * parameters for that platform.
 */
package unnamed;

import cn.sharesdk.framework.Platform;

public interface PlatformShareCustomizer {

	public void customizeShareParams(Platform platform, Platform.ShareParams shareParams);
}
