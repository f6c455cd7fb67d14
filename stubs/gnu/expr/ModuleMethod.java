package gnu.expr;

import gnu.mapping.ProcedureN;

/**
 * Stand-in for Kawa 1.x's ModuleMethod, which Kawa 3.1.1 no longer has: a procedure that hands
 * each call to its module, which runs the body that the selector names.
 */
public class ModuleMethod extends ProcedureN {
  /** What a module does to run a body of its own; 3.1.1's ModuleBody has no such hook. */
  public interface Applier {
    Object applyN(ModuleMethod method, Object[] args) throws Throwable;
  }

  public final int selector;
  private final ModuleBody module;
  private final int numArgs;

  /** numArgs is (max << 12) | min, as Procedure reads it. */
  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.numArgs = numArgs;
    setSymbol(name);
  }

  @Override
  public int numArgs() {
    return numArgs;
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    return ((Applier) module).applyN(this, args);
  }
}
