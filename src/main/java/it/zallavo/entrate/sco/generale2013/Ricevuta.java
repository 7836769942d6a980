package it.zallavo.entrate.sco.generale2013;

import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.resources.Configurazioni;
import it.zallavo.entrate.sco.resources.RecordParser;

/**
 * Le implementazioni creano dei record contenenti i relativi dati estratti dalla dichiarazione.
 */
public interface Ricevuta {
     /**
      * Builds the field values of one output record from the declaration.
      */
     public String[] preparaValoriRecord( RecordParser rp , Dichiarazione mioDichiarazione, Configurazioni configurazioni, char ce);
}
