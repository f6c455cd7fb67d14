package com.google.appinventor.components.runtime.errors;

/** Stand-in for the framework's YailRuntimeError: a failure of a YAIL operation, with its type. */
public class YailRuntimeError extends RuntimeException {
  private final String errorType;

  public YailRuntimeError(String message, String errorType) {
    super(message);
    this.errorType = errorType;
  }

  public String getErrorType() {
    return errorType;
  }
}
