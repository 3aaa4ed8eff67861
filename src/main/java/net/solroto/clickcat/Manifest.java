/*
 * Groups permission name strings as constants under a nested class; two use this app's package
 * prefix and one uses another.
 */
package net.solroto.clickcat;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "net.solroto.clickcat.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "net.solroto.clickcat.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.easemob.kefu.permission.MIPUSH_RECEIVE";
  }
}
