package com.pelnotro.learnbetter.host;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URISyntaxException;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part of a run under Robolectric: an installed app's router reads its generated
 * route classes from the app's dex files, which a JVM run has not. This lists them from the
 * compiled classes folder instead.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowRouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws URISyntaxException {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        File root = new File(ShadowRouterClassUtils.class.getClassLoader().getResource(path).toURI());
        for (File file : root.listFiles()) {
            if (file.getName().endsWith(".class")) {
                names.add(packageName + "." + file.getName().substring(0, file.getName().length() - 6));
            }
        }
        return names;
    }
}
