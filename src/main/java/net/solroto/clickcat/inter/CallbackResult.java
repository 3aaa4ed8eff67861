/*
 * Single-method callback that hands back an untyped Object; receivers must cast it.
 */
package net.solroto.clickcat.inter;

public interface CallbackResult {
    //返回值
    public void OnBackResult(Object o);
}
