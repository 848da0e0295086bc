package com.evveria.app.data.user;

import app.di3.Result;

import kotlin.coroutines.Continuation;

public interface UserRepositoryCoroutines {

    /**
     * Java signature of a Kotlin suspend function. It returns the Result directly, or
     * COROUTINE_SUSPENDED and later resumes the continuation.
     */
    public Object isPremiumUser(Continuation<? super Result<Boolean, ? extends Throwable>> continuation);
}
