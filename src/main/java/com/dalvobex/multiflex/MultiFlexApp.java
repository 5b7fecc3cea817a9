package com.dalvobex.multiflex;

import app.sync.UserRepository;

import dispatch.Dispatcher;

import loader.ComponentProvider;
import loader.ImageLoader;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import requests.CachePolicy;
import requests.ImageLoaderConfig;

import sizing.Precision;

import strategy.CacheStrategy;

import holder.ComponentHolder;

import factory.ComponentFactory;

import util.Utils;

import component.Initializable;

import di.AppComponent;

import app.emoji.GiftsLazyUtils;

import logging.LoggerHolder;

/**
 * Application entry point that also serves as the component provider; the component is built by
 * the holder from a factory that receives this application.
 */
public final class MultiFlexApp extends Application implements ComponentProvider, Initializable {

	public boolean initialized;

	public final ComponentHolder componentHolder;


	public MultiFlexApp() {

		super();
		this.initialized = false;
		this.componentHolder = new ComponentHolder(new ComponentFactory(this));
	}


	/**
	 * Builds an image loader whose default options match the builder's defaults except for the
	 * error drawable.
	 */
	public final ImageLoader createImageLoader() {

		UserRepository builder = new UserRepository(this);
		Drawable errorDrawable = GiftsLazyUtils.getDrawable((Context) builder.context, 2131165389);
		ImageLoaderConfig defaults = (ImageLoaderConfig) builder.defaults;
		// mutate() gives this drawable its own state, so changes made by the loader do not affect
		// other drawables from the same resource.
		Drawable mutatedError = errorDrawable.mutate();
		// Copy the default options, replacing only the error drawable.
		Dispatcher interceptorDispatcher = defaults.interceptorDispatcher;
		Drawable fallback = defaults.fallback;
		CachePolicy memoryCachePolicy = defaults.memoryCachePolicy;
		Dispatcher fetcherDispatcher = defaults.fetcherDispatcher;
		Dispatcher decoderDispatcher = defaults.decoderDispatcher;
		Dispatcher transformationDispatcher = defaults.transformationDispatcher;
		CacheStrategy cacheStrategy = defaults.cacheStrategy;
		Precision precision = defaults.precision;
		Bitmap.Config bitmapConfig = defaults.bitmapConfig;
		boolean allowHardware = defaults.allowHardware;
		boolean allowRgb565 = defaults.allowRgb565;
		Drawable placeholder = defaults.placeholder;
		CachePolicy diskCachePolicy = defaults.diskCachePolicy;
		CachePolicy networkCachePolicy = defaults.networkCachePolicy;
		// Arguments are positional: the error drawable goes between placeholder and fallback, so
		// the argument order must match the constructor exactly.
		builder.defaults = new ImageLoaderConfig(interceptorDispatcher, fetcherDispatcher, decoderDispatcher, transformationDispatcher, cacheStrategy, precision, bitmapConfig, allowHardware, allowRgb565, placeholder, mutatedError, fallback, memoryCachePolicy, diskCachePolicy, networkCachePolicy);
		return builder.build();
	}

	public final void initialize() {

		// The flag ensures the component is fetched from the holder only on the first call; a
		// holder value that is not an AppComponent fails the cast here.
		if (!initialized) {
			initialized = true;
			((AppComponent) componentHolder.get()).getClass();
		}
		// Runs on every call, including repeated ones after the guard.
		super.onCreate();
	}

	@Override
	public final Object getComponent() {
		return componentHolder.get();
	}

	@Override
	public final void onCreate() {
		// Initialization runs before the logging below.
		initialize();
		Utils logger = LoggerHolder.logger;
		Object[] args = new Object[0];
		logger.getClass();
		Utils.log(args);
	}
}
