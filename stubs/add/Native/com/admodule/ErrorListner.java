// Stand-in for the app's server client callback: AddShow reports each server answer through it.
package add.Native.com.admodule;

public interface ErrorListner {
    void onLoaded(String response);

    void onFailed(String message);
}
