package com.zhihu.matisse.engine.impl;

/** Stand-in for Matisse's GlideEngine, written from the app's callers: the picker here always loads thumbnails with Glide. */
public class GlideEngine {
}
