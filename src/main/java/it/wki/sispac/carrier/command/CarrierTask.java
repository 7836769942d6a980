package it.wki.sispac.carrier.command;

/**
 * Una task esegue un comando.
 *
 */

public interface CarrierTask
{
  /**
   * Esegue la task.
   *
   * @throws CommandFailure eccezione esecuzione.
   */
  void execute() throws CommandFailure;
  
}
