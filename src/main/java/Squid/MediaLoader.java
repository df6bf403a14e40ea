package Squid;

import Zalbebex.LoadError;
import Zalbebex.UriSource;

import Fennetor.Rental_2;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.MainThread;

import io.bidmachine.rendering.model.MediaSource;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each load has a callback form (the Async methods) and a suspending form that takes a
 * Continuation; text loading has only the callback form. The suspending forms are Kotlin suspend
 * functions seen from Java. Their Object return is either the Result or the coroutine suspension
 * marker, and a failed Result carries a LoadError. The context object groups requests:
 * cancel(context) stops everything started with that same object, so callers must keep and pass
 * the same instance.
 */
public interface MediaLoader {

	/**
	 * Asynchronous version of {@link #loadUri}. Once the operation is completed,
	 * the callback is triggered with success or error notification on the main thread.
	 *
	 * @param mediaSource {@link MediaSource} to load data
	 * @param context the execution context that this data loader is running in.
	 * @param callback listener to track media loading progress
	 */
	void loadUriAsync(
			@NotNull MediaSource mediaSource,
			@NotNull Object context,
			@NotNull MediaLoader.Callback<Uri> callback
	);

	/**
	 * Suspended version of {@link #loadUriAsync}.
	 *
	 * @param mediaSource {@link MediaSource} to load data
	 * @param context the execution context that this data loader is running in.
	 *
	 * @return Success - {@link Uri} of the media<br>
	 * Failure - {@link LoadError} with details information about the cause of the error
	 */
	@Nullable
	Object loadUri(
			@NotNull MediaSource mediaSource,
			@NotNull Object context,
			@NotNull Continuation<? super Result<? extends Uri>> continuation
	);

	/**
	 * Asynchronous version of {@link #loadBitmap}. Once the operation is completed,
	 * the callback is triggered with success or error notification on the main thread.
	 *
	 * @param mediaSource {@link MediaSource} to load data
	 * @param context the execution context that this data loader is running in.
	 * @param callback listener to track media loading progress
	 */
	void loadBitmapAsync(
			@NotNull MediaSource mediaSource,
			@NotNull Object context,
			@NotNull MediaLoader.Callback<Bitmap> callback
	);

	/**
	 * Suspended version of {@link #loadBitmapAsync}.
	 *
	 * @param mediaSource {@link MediaSource} to load data
	 * @param context the execution context that this data loader is running in.
	 *
	 * @return Success - {@link Bitmap} of the media<br>
	 * Failure - {@link LoadError} with details information about the cause of the error
	 */
	@Nullable
	Object loadBitmap(
			@NotNull MediaSource mediaSource,
			@NotNull Object context,
			@NotNull Continuation<? super Result<Bitmap>> continuation
	);

	/**
	 * Loads text from the media source asynchronously. Once the operation is completed,
	 * the callback is triggered with success or error notification on the main thread.
	 *
	 * @param mediaSource {@link MediaSource} to load data
	 * @param context the execution context that this data loader is running in.
	 * @param callback listener to track media loading progress
	 */
	void loadTextAsync(
			@NotNull MediaSource mediaSource,
			@NotNull Object context,
			@NotNull MediaLoader.Callback<String> callback
	);

	/**
	 * Resolves the URL of the given source.
	 * The result is passed to the callback.
	 *
	 * @param source {@link UriSource} to resolve URL
	 * @param context the execution context that this data loader is running in.
	 * @param callback contains the result of URL resolve
	 */
	void resolveUriAsync(
			@NotNull UriSource source,
			@NotNull Object context,
			@NotNull MediaLoader.Callback<Uri> callback
	);

	/**
	 * Suspended version of {@link #resolveUriAsync}.
	 *
	 * @param source {@link UriSource} to resolve URL
	 * @param context the execution context that this data loader is running in.
	 *
	 * @return Success - {@link Uri} of the resolved URL<br>
	 * Failure - {@link LoadError} with details information about the cause of the error
	 */
	@Nullable
	Object resolveUri(
			@NotNull UriSource source,
			@NotNull Object context,
			@NotNull Continuation<? super Result<? extends Uri>> continuation
	);

	/**
	 * Cancels everything by context to be loaded.
	 *
	 * @param context the execution context that this data loader is running in.
	 */
	void cancel(@NotNull Object context);

	/**
	 * Both methods run on the main thread, so implementations must not block. SuccessType is Uri,
	 * Bitmap or String, depending on which load or resolve method receives the callback, and the
	 * error side is always a LoadError.
	 */
	interface Callback<SuccessType> extends Rental_2<SuccessType, LoadError> {

		/**
		 * Receives the successful result of a loading or resolving operation.
		 *
		 * @param result The completion result.
		 */
		@MainThread
		@Override
		void onSuccess(SuccessType result);

		/**
		 * Receives the error of a loading or resolving operation.
		 *
		 * @param error The error that caused the operation to fail.
		 */
		@MainThread
		void onError(@NotNull LoadError error);
	}
}
