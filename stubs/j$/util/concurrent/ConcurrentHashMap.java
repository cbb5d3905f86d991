// Stand-in for the desugared JDK library's j$ classes, which D8 writes into an app's dex and no
// registry serves: the JDK's own ConcurrentHashMap.
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
