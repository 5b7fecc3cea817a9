package com.dalvobex.multiflex;

import coil.ImageLoader;
import coil.ImageLoaderFactory;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import factory.ComponentFactory;

import timber.log.Timber;

/**
 * Application entry point that also serves as the component provider; the component is built by
 * the holder from a factory that receives this application.
 */
public final class MultiFlexApp extends Application implements GeneratedComponentManager<Object>, ImageLoaderFactory {

	public boolean initialized;

	public final ApplicationComponentManager componentHolder;


	public MultiFlexApp() {

		super();
		this.initialized = false;
		this.componentHolder = new ApplicationComponentManager(new ComponentFactory(this));
	}


	/**
	 * Builds an image loader whose default options match the builder's defaults except for the
	 * error drawable.
	 */
	public final ImageLoader createImageLoader() {

		ImageLoader.Builder builder = new ImageLoader.Builder(this);
		Drawable errorDrawable = ContextCompat.getDrawable(this, 2131165389);
		// mutate() gives this drawable its own state, so changes made by the loader do not affect
		// other drawables from the same resource.
		Drawable mutatedError = errorDrawable.mutate();
		// The builder's default options, with only the error drawable replaced.
		builder.error(mutatedError);
		return builder.build();
	}

	@Override
	public final ImageLoader newImageLoader() {
		return createImageLoader();
	}

	public final void initialize() {

		// The flag ensures the component is fetched from the holder only on the first call; a
		// holder value builds the application graph here.
		if (!initialized) {
			initialized = true;
			componentHolder.generatedComponent().getClass();
		}
		// Runs on every call, including repeated ones after the guard.
		super.onCreate();
	}

	@Override
	public final Object generatedComponent() {
		return componentHolder.generatedComponent();
	}

	@Override
	public final void onCreate() {
		// Initialization runs before the logging below.
		initialize();
		Timber.d("Application created");
	}
}
