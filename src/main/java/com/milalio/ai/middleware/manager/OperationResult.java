/*
 * Mutable result holder. A new instance starts with resultCode -1 and errorCode -200.
 */
package com.milalio.ai.middleware.manager;

public class OperationResult {
    // 定义了操作结果的类
    public int resultCode = -1; // 操作结果代码
    public int errorCode = -200; // 错误代码
}
