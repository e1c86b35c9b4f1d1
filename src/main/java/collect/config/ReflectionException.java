/*
 * Checked error that invokeStaticFun raises for a null class or mismatched parameter arrays.
 */
package collect.config;

public class ReflectionException extends Exception
{
    public ReflectionException( String detail )
    {
        super( detail );
    }
}
