/*
 * A shared no-op Function0. invoke does nothing and returns Unit, which gives callers something to
 * call before a real callback is set.
 */
package com.rallebex.lib.sub_luck;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EmptyCallback extends Lambda implements Function0 {
	public static final EmptyCallback INSTANCE = new EmptyCallback();

	@Override
	public Object invoke() {
		doNothing();
		return Unit.INSTANCE;
	}

	public EmptyCallback() {
		super(0);
	}

	public final void doNothing() {}
}
