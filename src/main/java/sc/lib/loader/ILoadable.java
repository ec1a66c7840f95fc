/*
 * Contract for loadable objects: a completion callback and a dispose call, both without arguments.
 */
package sc.lib.loader;

public abstract interface ILoadable
{
  public abstract void complete();

  public abstract void dispose();
}
