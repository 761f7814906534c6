package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth), which no registry serves: the
 * outcome of a QQ call.
 */
public interface IUiListener {

	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
