/*
 * Stand-in for the outside task library's success listener of a Task.
 */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
