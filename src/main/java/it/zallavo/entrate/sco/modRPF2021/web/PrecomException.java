/*
 * A checked exception with package-visible message and code fields, both starting as empty
 * strings.
 */
package it.zallavo.entrate.sco.modRPF2021.web;

public class PrecomException extends Exception {
  String message = "";
  String code = "";
}
