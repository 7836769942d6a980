package it.zallavo.entrate.sfe.modIVP.v1;

import it.zallavo.entrate.sfe.services.v2.DiagnosticoService;

/**
 * Servizio dei diagnostici della comunicazione delle liquidazioni periodiche IVA: il diagnostico
 * della fornitura IVP si scrive come quello generale.
 */
public class DiagnosticoServiceIVP extends DiagnosticoService {

}
