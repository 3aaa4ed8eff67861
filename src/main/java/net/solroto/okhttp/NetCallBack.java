package net.solroto.okhttp;

/**
 * Result callback of the okhttp wrapper (OkHttpUtils). Both methods are called on the main thread.
 */
public abstract class NetCallBack {

    /**
     * @param response    the envelope's data as text (a string without quotes, a number as digits,
     *                    an object or array as JSON text)
     * @param message     the envelope's message
     * @param resultModel data parsed into the class passed with the request
     */
    public abstract void onSuccess(String response, String message, ResultModel resultModel);

    /**
     * @param dataError true when the network or the parsing failed (errorCode is then -1)
     * @param errorCode the envelope's code
     * @param message   a readable message for the user
     */
    public abstract void onFail(boolean dataError, int errorCode, String message);
}
