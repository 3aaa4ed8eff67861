/*
 * Holds fourteen constant image URLs, S1 to S14, and hands them out as one list. STRINGS() builds
 * an array of the constants on each call but copies it into the shared static list only while that
 * list is empty, so the first call fills it in order S1 to S14 and later calls return the same
 * list object. Callers get the live list, not a copy, so anything they add or remove stays for
 * every later caller; if a caller empties it, the next call refills all fourteen.
 */
package net.solroto.clickcat.inter;

import java.util.ArrayList;
import java.util.List;

public class Pictures {

    /**
     * Each constant is joined with + at compile time into one URL; its src query parameter carries
     * a percent-encoded address.
     */
    public static final String S1 = "https://timgsa.baidu.com/timg?image&quality=80&" +
            "size=b9999_10000&sec=1493169026&di=b369b9d942056127a0df88db7a2dde9c&imgtype=jpg&er=1&src=" +
            "http%3A%2F%2Fpic.qiantucdn.com%2F58pic%2F17%2F89%2F59%2F55a69de249738_1024.jpg";

    public static final String S2 = "https://timgsa.baidu.com/timg?image&quality=80&" +
            "size=b9999_10000&sec=1492574313424&di=11f9e2bb428a38ec799a0ec424d51441&imgtype=0&src=" +
            "http%3A%2F%2Fpic71.nipic.com%2Ffile%2F20150702%2F2572038_135103205000_2.jpg";
    public static final String S3 = "https://timgsa.baidu.com/timg?image&quality=80&" +
            "size=b9999_10000&sec=1492574313423&di=a0695e5430f6039847b6a2776b7b7add&imgtype=0&src=" +
            "http%3A%2F%2Fpic.qiantucdn.com%2F58pic%2F18%2F06%2F79%2F55cb6fc8310d5_1024.jpg";
    public static final String S4 = "https://timgsa.baidu.com/timg?image&quality=80&" +
            "size=b9999_10000&sec=1492574313421&di=42561be87bfce26f48ea43f40c9b8c85&imgtype=0&src=" +
            "http%3A%2F%2Fpic.qiantucdn.com%2F58pic%2F17%2F99%2F63%2F55bb3f826ed7e_1024.jpg";
    public static final String S5 = "https://timgsa.baidu.com/timg?image&quality=80&" +
            "size=b9999_10000&sec=1492574313420&di=3305988f15f156eb859ec5a7e2774b90&imgtype=0&src=" +
            "http%3A%2F%2Fpic.58pic.com%2F58pic%2F16%2F77%2F14%2F75x58PIC7cX_1024.jpg";
    public static final String S6 = "https://timgsa.baidu.com/timg?image&quality=80&" +
            "size=b9999_10000&sec=1492574313419&di=2b8c54b3e300376f68ff26d0d0d7ac1f&imgtype=0&src=" +
            "http%3A%2F%2Ffile06.16sucai.com%2F2015%2F1212%2F13fe70c01314fc944ed2d4f291499e3f.jpg";
    public static final String S7="https://timgsa.baidu.com/timg?image&quality=80&" +
            "size=b9999_10000&sec=1492576179879&di=4a7ff099c8f9fdf7d8bfd4022b94ed8f&imgtype=0&src=" +
            "http%3A%2F%2Fcyjctrip.qiniudn.com%2F30976%2F1366637690329p17oov8fdt1gbv60ferg1luoml52.jpg";
    public static final String S8="https://timgsa.baidu.com/timg?image&quality=80&" +
            "size=b9999_10000&sec=1492574417405&di=8515c65f646507d995e2dbdca73cfbc4&imgtype=0&src=" +
            "http%3A%2F%2Fwww.bjzs.cc%2Fupload%2Fimages%2F2014%2F12%2F201412121620542902.jpg";
    public static final String S9="https://timgsa.baidu.com/timg?image&quality=80&" +
            "size=b9999_10000&sec=1492574417404&di=c87bddf6f9159e1363538883a1a2fe99&imgtype=0&src=" +
            "http%3A%2F%2Fwww.jdzs.com%2Fuploads%2Fallimg%2F170107%2F1-1F10G341595a.jpg";
    public static final String S10="https://timgsa.baidu.com/timg?image&quality=80&" +
            "size=b9999_10000&sec=1492574417403&di=e4e84f3c49a519c38c5df39d48e4af98&imgtype=0&src=" +
            "http%3A%2F%2Fimg.redocn.com%2F201604%2F8%2F5800870_1460100679bO3B.jpg";
    public static final String S11="https://timgsa.baidu.com/timg?image&quality=80&" +
            "size=b9999_10000&sec=1492574417399&di=35b250a4d604ccc1168fbf86d5a60955&imgtype=0&src=" +
            "http%3A%2F%2Fwww.jdzs.com%2Fuploads%2Fallimg%2F170114%2F1-1F11411360UX.jpg";
    public static final String S12="https://timgsa.baidu.com/timg?image&quality=80&" +
            "size=b9999_10000&sec=1492574417399&di=8f2351139078279e667c7f3bc66498b5&imgtype=0&src=" +
            "http%3A%2F%2Fwww.bjzs.cc%2Fupload%2Fimages%2F2014%2F12%2F201412131601256926.jpg";
    public static final String S13="https://timgsa.baidu.com/timg?image&quality=80&" +
            "size=b9999_10000&sec=1492574470914&di=39e914d69d1fc14e97ae0654bf2e0110&imgtype=0&src=" +
            "http%3A%2F%2Fpic.66zhuang.com%2Farticle%2Fpics%2Fimage%2F2015-08-28%2F8370eb07905d79ceb90baefb63dc6902.png";
    public static final String S14="https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1492574470912&di=" +
            "fb7ab01ddeaab3ab3185d1d6bd59ff88&imgtype=0&src=" +
            "http%3A%2F%2Fguiyang.66zhuang.com%2Fpics%2Fimage%2F2015-10-09%2Fcef683f710c7ba80b1e3ba5beaee0075.jpg";

    /**
     * Private and empty at class load; only STRINGS() writes to it. Sharing its name with the
     * method is legal because Java keeps fields and methods in separate namespaces.
     */
    private static List<String> STRINGS = new ArrayList<>();
    public static List<String> STRINGS() {
        // Rebuilt on every call, even once the list is filled; index i holds S(i+1), so strings[0]
        // is S1 and strings[13] is S14.
        String[] strings={
                S1,S2,S3,S4,S5,S6,S7,S8,S9,S10,S11,S12,S13,S14
        };
        // Refills only when the list is completely empty; a list cut down to even one entry is
        // returned as is. The bound 14 is a literal matching the array length, so an added S15
        // would be left out unless the bound is raised, and an array shorter than 14 would throw
        // ArrayIndexOutOfBoundsException.
        if (STRINGS.isEmpty())
            for (int i = 0; i <14; i++)
                STRINGS.add(strings[i]);
        // Returns the shared mutable list itself, so changes made by one caller are seen by all.
        return STRINGS;
    }

}
