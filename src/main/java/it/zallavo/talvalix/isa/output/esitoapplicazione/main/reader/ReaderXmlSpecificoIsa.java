package it.zallavo.talvalix.isa.output.esitoapplicazione.main.reader;

/**
 * Classe che si occupa della lettura dei file xml per l'isa non condivisi
 * NON SVILUPPATO
 */
public class ReaderXmlSpecificoIsa {
}
