/*
 * Adapts two lambda types to java.util.function.Predicate. kind 0 sends test() to a
 * ConnectionQuery, any other kind to a ScreenLambda, and the returned Object is unboxed as
 * Boolean.
 */
package pl.velvenix.wfppit.main.mesh;

import java.util.function.Predicate;

import database.queries.ConnectionQuery;

import screens.ScreenLambda;

import functional.l_2;

/**
 * Predicate that delegates to one of two lambdas, chosen by {@code kind}.
 */
public final class PredicateAdapter implements Predicate
{
    public final int kind;
    public final l_2 delegate;

    public PredicateAdapter( final int kind, final l_2 delegate  )
    {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final boolean test( final Object a1 )
    {
        // A delegate that does not match its kind throws ClassCastException, and a null result
        // throws NullPointerException on unboxing.
        switch (this.kind) {
            case 0: {
                return (Boolean) ((ConnectionQuery)this.delegate).f(a1);
            }
            default: {
                return (Boolean) ((ScreenLambda)this.delegate).f(a1);
            }
        }
    }
}
