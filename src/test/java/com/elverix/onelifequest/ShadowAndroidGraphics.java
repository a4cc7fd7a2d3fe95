package com.elverix.onelifequest;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * The render thread's half of AndroidGraphics: no EGL check, and pause and destroy run their frame
 * on the calling thread instead of waiting for a render thread that never draws.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@RealObject
	private AndroidGraphics real;

	@Implementation
	protected boolean checkGL20() {
		// Reports GL20 as available without any EGL query.
		return true;
	}

	@Implementation
	protected void pause() {
		// A second pause while not running is ignored.
		if (!(Boolean) ReflectionHelpers.getField(real, "running")) return;
		ReflectionHelpers.setField(real, "running", false);
		ReflectionHelpers.setField(real, "pause", true);
		// Flags are set first so that this frame takes the pause path. It is drawn with null GL,
		// unlike Device's frames, which pass the proxy.
		real.onDrawFrame(null);
	}

	@Implementation
	protected void destroy() {
		// Unlike pause, there is no running check: destroy always draws its frame.
		ReflectionHelpers.setField(real, "running", false);
		ReflectionHelpers.setField(real, "destroy", true);
		real.onDrawFrame(null);
	}
}
