package com.cybevia.mvp_annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the endpoint path + "/" + url that a presenter's field stands for. requestType: 0 params
 * (ErrorResult), 1 form, 2 multipart (UploadRequest), 3 JSON body (HttpRequest). responseType: 0
 * DataBean, 1 list, 2 plain Object.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface MethodName {
    String path() default "";

    String url() default "";

    int requestType() default 0;

    int responseType() default 0;

    boolean isShowProgress() default true;
}
