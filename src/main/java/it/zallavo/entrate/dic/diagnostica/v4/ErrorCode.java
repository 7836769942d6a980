/*
 * Contract for error codes that give a readable description, as DocErrorCode does.
 */
package it.zallavo.entrate.dic.diagnostica.v4;

public interface ErrorCode {
 public String getDescription();
}
