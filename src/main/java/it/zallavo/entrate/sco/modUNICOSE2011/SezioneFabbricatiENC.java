package it.zallavo.entrate.sco.modUNICOSE2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.modUNICO2011.SezioneFabbricati;

/** Classe Sezione Fabbricati Enc
*
*/

public class SezioneFabbricatiENC extends SezioneFabbricati{

  /**
   * Campo natura giuridica necessario per particolare controllo per ENC
   */
  private String s_Natura_Giuridica;
  private String s_Spese;

  /**
   * 
   * @param doc documento da liquidare
   * @param quadro id quadro
   * @param numMaxMod numero massimo di moduli
   * 
   * @param primaRiga prima riga presente nella sezione
   * @param ultimaRiga ultima riga presente nella sezione
   * @param s_Rendita stringa relativa al campo della rendita
   * @param s_Utilizzo stringa relativa al campo utilizzo
   * @param s_Giorni stringa relativa al campo mesi / giorni
   * @param s_Percentuale stringa relativa al campo percentuale
   * @param s_Canone stringa relativa al campo canone
   * @param s_Spese stringa relativa al campo spese
   * @param s_CasiPart stringa relativa al campo casi particolari
   * @param s_Continuazione stringa relativa al campo continuazione
   */
  public SezioneFabbricatiENC(ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga,
      String s_Rendita, String s_Utilizzo, String s_Giorni, String s_Percentuale, String s_Canone,
      String s_Spese, String s_CasiPart, String s_Continuazione, String s_Imponibile, String s_Cod_Comune, String s_Ici, String s_Natura_Giuridica)
  {
    super(doc, quadro, numMaxMod, primaRiga, ultimaRiga);
    
    this.s_Rendita = s_Rendita;
    this.s_Utilizzo = s_Utilizzo;
    this.s_Giorni = s_Giorni;
    this.s_Percentuale = s_Percentuale;
    this.s_Canone = s_Canone;
    this.s_Spese = s_Spese;
    this.s_CasiPart = s_CasiPart;
    this.s_Continuazione = s_Continuazione;
    this.s_Imponibile = s_Imponibile;
    this.s_Cod_Comune = s_Cod_Comune;
    this.s_Ici = s_Ici;
    this.s_Natura_Giuridica = s_Natura_Giuridica;
  }
  
  
  /**
   * Natura giuridica codes 7 to 21, 51 and 55 are treated as letter-c subjects. For all other
   * subjects any non-zero expense needs confirmation.
   */
  protected void controlliParticolari(String miaRiga, String mioModello){
    boolean soggettiLetteraC = false;
    //soggetti inseriti nella lett c della lett G
    if((this.L(s_Natura_Giuridica) >= 7 && this.L(s_Natura_Giuridica) <= 21) || this.L(s_Natura_Giuridica) == 51 || this.L(s_Natura_Giuridica) == 55){
      soggettiLetteraC = true;
    }
    if((this.D(
        quadro + miaRiga + s_Spese + mioModello
        ) != 0) && !soggettiLetteraC ){
      DIA(Costanti.CONFERMA, "5277", 
          quadro + miaRiga + s_Spese + mioModello,
          ""
          );
    }
  }

  protected double calcolaLimiteSpesa(String miaRiga, String mioModello){
    double limiteSpesa = 0;
    /*Se il soggetto non rientra nella lett c la spesa deve essere 0:
     * controllata in controlliParticolari
     */
    //15% del canone del rigo, arrotondato, più 1 di tolleranza
    limiteSpesa = Math.round((this.D( "RB" + miaRiga + s_Canone + mioModello ) * 0.15)) + 1;
    // Fields are read with the fixed "RB" prefix, but the diagnostic is reported on quadro.
    if(D("RB" + miaRiga + s_Spese + mioModello)>limiteSpesa)
    {
      DIA(Costanti.CONFERMA, "1027", 
          quadro + miaRiga + s_Spese + mioModello,
          S("RB" + miaRiga + s_Spese + mioModello),
          limiteSpesa
          );
    }
    // The returned value is the declared expense capped at the limit, not the limit itself.
    limiteSpesa = Math.min( limiteSpesa, D("RB" + miaRiga + s_Spese + mioModello));
    
    return limiteSpesa;
  }
  
}
