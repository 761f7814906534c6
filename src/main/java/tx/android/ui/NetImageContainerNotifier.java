/*
 * Passes the container's imageWidth and imageHeight to its loader's onResize when the handler's
 * posted task runs.
 */
package tx.android.ui;

class NetImageContainerNotifier implements Runnable{
	final NetImageContainerHandler handler;
	NetImageContainerNotifier(NetImageContainerHandler handler){
		this.handler = handler;
	}
	
	@Override
	public void run() {
		handler.container.loader.onResize(handler.container.imageWidth, handler.container.imageHeight);
	}
	
}
