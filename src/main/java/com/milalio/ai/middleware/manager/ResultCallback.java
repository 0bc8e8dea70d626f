package com.milalio.ai.middleware.manager;

/**
 * Has a single abstract method, so it can be implemented with a lambda.
 */
public interface ResultCallback {
    /**
     * 当操作结果产生时调用的回调接口
     *
     * @param operationResult 包含操作结果的 OperationResult 对象
     */
    void onResult(OperationResult operationResult);
}
