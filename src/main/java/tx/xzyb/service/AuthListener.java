/*
 * Declares an empty callback type that loginWithListener takes as its first argument.
 */
package tx.xzyb.service;

public interface AuthListener
{
}
