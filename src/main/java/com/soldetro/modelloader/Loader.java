/*
 * Keeps three strings in static fields: the setters store a path, an asset bundle file name and a
 * model name, and the matching getters return them later.
 */
package com.soldetro.modelloader;

/**
 * 这个文件，负责初始化参数
 */
public class Loader {
    static StringBuilder pathBuilder;
    static StringBuilder assetBundleBuilder;
    static StringBuilder modelBuilder;

    public static void setPath(String path){
        pathBuilder = new StringBuilder();
        pathBuilder.append(path);
    }

    public static void setAssetBundleFile(String bundleFileName) {
        assetBundleBuilder = new StringBuilder();
        assetBundleBuilder.append(bundleFileName);
    }

    public static void setModelName(String modelName) {
        modelBuilder = new StringBuilder();
        modelBuilder.append(modelName);
    }

    /**
     * Each getter throws NullPointerException if its setter has not been called yet.
     */
    public static String initPath() {
        return pathBuilder.toString();
    }

    public static String assetBundleName() {
        return assetBundleBuilder.toString();
    }

    public static String modelName() {
        return modelBuilder.toString();
    }
}
