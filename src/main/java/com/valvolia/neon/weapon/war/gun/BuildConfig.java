package com.valvolia.neon.weapon.war.gun;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
