package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/**
 * Checks the substitute tax: self-assessed at 10% of the income only when the code is 1, otherwise
 * expected to be zero.
 */
public class RedditoSostitutiva extends Sezione{
  
  private String reddito = "";
  private String codice_sostitutiva = "";
  private String imposta_sostitutiva ="";
  private String reddito_ricercatori ="";
  
  /**
   * Costruttore per ottenere una sezione con i parametri specificati.
   * @param d trace su cui scrivere
   * @param doc documento da analizzare
   * @param quadro stringa rappresentante il codice del quadro 
   * @param reddito campi relativi al reddito
   * @param codice_sostitutiva campi relativi al codice_sostitutiva
   * @param imposta_sostitutiva campi relativi all'imposta_sostitutiva dovuta
   */
  public RedditoSostitutiva(Trace d,ContenutoDocumento doc,String quadro,String reddito,
                             String codice_sostitutiva, String imposta_sostitutiva) {
    // Without a researchers field the suffixed name is just the row suffix, so that lookup reads a
    // field no document fills.
    this(d, doc, quadro, reddito, codice_sostitutiva, imposta_sostitutiva, "");
  }

  /**
   * Costruttore per ottenere una sezione con i parametri specificati.
   * @param d trace su cui scrivere
   * @param doc documento da analizzare
   * @param quadro stringa rappresentante il codice del quadro 
   * @param reddito campi relativi al reddito
   * @param codice_sostitutiva campi relativi al codice_sostitutiva
   * @param imposta_sostitutiva campi relativi all'imposta_sostitutiva dovuta
   * @param reddito_ricercatori campi relativi al reddito dei ricercatori che rientrano nel regime
   */
  public RedditoSostitutiva(Trace d,ContenutoDocumento doc,String quadro,String reddito,
                             String codice_sostitutiva, String imposta_sostitutiva, String reddito_ricercatori) {
    super(d,doc,quadro);
    // Every field name gets the module suffix 00000001, so callers pass only quadro, row and
    // column.
    this.reddito=reddito+"00000001";
    this.codice_sostitutiva=codice_sostitutiva+"00000001";
    this.imposta_sostitutiva=imposta_sostitutiva+"00000001";
    this.reddito_ricercatori=reddito_ricercatori+"00000001";
  }
  
  protected void preliquidaComponente() {
  	inserisciCampo(imposta_sostitutiva,0.0);
  }
  
  /**
   * Liquiderà la sezione di REDDITI DI NATURA SOSTITUTIVA
   */
  protected void liquidaComponente() {
  	//L'imposta sostitutiva potrà essere versata nel modello 
    //UNICO PF solo se:
    //1. Il codice è a 1 o 2
    //2. Oppure ci sono solo redditi percepiti dai ricercatori
    if(L(codice_sostitutiva) != 0  && L(reddito_ricercatori) != 0) {
    	// A code and researchers' income together only ask for confirmation; they do not stop the
    	// calculation.
    	DIA(d.getInf().CONFERMA,"4054",codice_sostitutiva,S(codice_sostitutiva),"");
  	}
  	long comodo = 0;
  	//Calcolo l'imposta sostitutiva se il codice è a 1 -- autoliquidazione
  	if(L(codice_sostitutiva) == 1){
  		// Example: income 1234.5 gives round(123.45) = 123.
  		comodo = Math.round(D(reddito)*0.10);
  	}
  	// A negative income would give a negative tax, which is clamped to zero.
  	if(comodo < 0) comodo = 0; 
  	inserisciCampo(imposta_sostitutiva,comodo);
    //Controllo divario tra imposta indicata e calcolata
    if(Math.abs(L(imposta_sostitutiva)-comodo)>1){
      DIA(d.getInf().BLOCCANTE_NO_BP,"1018",imposta_sostitutiva,S(imposta_sostitutiva),comodo);
    }
  }
}
