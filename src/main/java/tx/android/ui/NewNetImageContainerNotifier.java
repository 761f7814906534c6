/*
 * Passes the container's imageWidth and imageHeight to its loader's onSizeChange when the
 * handler's posted task runs.
 */
package tx.android.ui;

class NewNetImageContainerNotifier implements Runnable{
	final NewNetImageContainerHandler handler;
	NewNetImageContainerNotifier(NewNetImageContainerHandler handler){
		this.handler = handler;
	}
	
	@Override
	public void run() {
		handler.container.loader.onSizeChange(handler.container.imageWidth, handler.container.imageHeight);
	}
	
}
