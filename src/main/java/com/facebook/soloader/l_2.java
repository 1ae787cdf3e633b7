package com.facebook.soloader;

public class l_2 implements Va.b_2 {
    @Override
    public boolean a(String name) {
        return SoLoader.a(name);
    }
}
