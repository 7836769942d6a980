/*
 * Liquidates the RG section of a return under the simplified regime. After revenue and consistency
 * checks it computes total positive components RG012, total negative components RG024 and the
 * result RG025 = RG012 − RG024, then passes row 25 to RedditoImpresa. Rows 22 and 23 are
 * liquidated only when the model name starts with "U50"; that choice also sets which RG023 column
 * enters RG024. Subclasses may change colonna_ricavi, num_colTotale_riga22 and the quota fields,
 * and may override controlloRicavi and controlloRegimeForfetario.
 */
package it.zallavo.entrate.sco.modUNICO2015;

import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.CorrispettiviNonAnnotati;
import it.zallavo.entrate.sco.modUNICO2016.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2014.RedditoImpresa;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * Quadro RG.
 */
public class DeterminazioneReddito_ImpresaSemplificata extends Sezione {

  /**
   * Quota delle plusvalenze, colonna 1
   */
  protected String quota_plusvalenze_col1;

  /**
   * Quota delle plusvalenze, colonna 2
   */
  protected String quota_plusvalenze_col2;

  /**
   * Quota delle sopravvenienze
   */
  protected String quota_sopravvenienze;
  
  /**
   * Colonna di riferimento dei ricavi ed eventuali corrispettivi.
   */
  protected String colonna_ricavi = "003";

  /**
   * Se deve essere impostato a true, viene considerato che il documento presenta la partecipazione a società di capitali
   */
  protected boolean partecipazione_societa_capitali = false;

	/**
	 * Colonna del totale della riga RG022
	 */
  protected int num_colTotale_riga22 = 8;
  
  
  /**
   * Passes "RG" as the section code to Sezione.
   */
  public DeterminazioneReddito_ImpresaSemplificata(Trace d, ContenutoDocumento doc) {
    super(d, doc, "RG");
  }

  @Override
  protected void liquidaComponente() {
    String codice;
    long calcolato; 
    Sezione sez;
    Riga r;

    // rcAppo only sets the severity of the capital-gains sub-section. The other checks read
    // CONFERMA or BLOCCANTE_NO_BP directly.
    int rcAppo = d.getInf().CONFERMA;

    if (d.getInf().ASSISTENZA) {
      rcAppo = 4;
    }
    
    controlloRicavi();
    
    // RG004 column 2 present while column 1 is zero raises blocking 1016.
    if (doc.dich.esisteCampo("RG00400200000001")
        && L("RG00400100000001") == 0) {
      // caso bloccante
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", "RG00400100000001", "", "");
    }    
    
    sez = new CorrispettiviNonAnnotati(d, doc, quadro, 5);
    sez.liquida();

    // Sopravvenienze e plusvalenze
    sez = new PlusvalenzeSopravvenienze(d, doc, quadro, "RG006001", "RG006002", "RG007001", quota_plusvalenze_col1,
        quota_plusvalenze_col2, quota_sopravvenienze, rcAppo);
    sez.liquida();
    
    // RG006 column 1 greater than column 2 raises 4465.
    if (L("RG00600100000001") > L("RG00600200000001")) {
      DIA(d.getInf().CONFERMA, "4465", "RG00600100000001", S("RG00600100000001"));
    }
    
    // Row 10 is totalled into column 7, which RG012 reads as RG01000700000001.
    r = new MaggioreSommaColonne(d, doc, quadro, 10, 7, d.getInf().BLOCCANTE_NO_BP);
    r.liquida();
    
    codice = "RG01200100000001";
    // The RG002 column comes from colonna_ricavi. With the default "003" it reads
    // RG00200300000001; rows 5 and 6 are read in columns 3 and 2.
    calcolato = L("RG002" + colonna_ricavi + "00000001") 
        + L("RG00300100000001") + L("RG00400200000001") 
        + L("RG00500300000001") + L("RG00600200000001")
        + L("RG00700100000001") + L("RG00800100000001") 
        + L("RG00900100000001") + L("RG01000700000001")
        + L("RG01100100000001");
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
    
    // A positive RG011 requires a non-zero RG000 column 3, or blocking 5549 is raised.
    if (L("RG01100100000001") > 0 && L("RG00000300000001") == 0) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "5549", "RG01100100000001", S("RG01100100000001"));
    }

    // Trattamento forfetario
    controlloRegimeForfetario();

    // RG022
    String colonna_RG23 = "001";
    // Row 22 is totalled only for a "U50" model with RG000 column 4 at zero. Otherwise RG024 reads
    // whatever its total column already holds.
    if (I("RG00000400000001") == 0 && d.getInf().getNomeModello().startsWith("U50")) {
      r = new MaggioreSommaColonne(d, doc, quadro, 22, num_colTotale_riga22, d.getInf().BLOCCANTE_NO_BP);
      r.liquida();
    }
    
    // RG023
    if (d.getInf().getNomeModello().startsWith("U50")) {
      r = new MaggioreSommaColonne(d, doc, quadro, 23, 2, d.getInf().BLOCCANTE_NO_BP);
      r.liquida();
      // For "U50" models RG024 reads RG023 column 2; in other cases it reads column 1.
      colonna_RG23 = "002";
    }
    
    // RG024
    codice = "RG02400100000001";
    // Rows 13–21 add column 1. Row 22 adds its total column, which with the default 8 is
    // RG02200800000001.
    calcolato = //
        L("RG01300100000001") + //
            L("RG01400100000001") + //
            L("RG01500100000001") + //
            L("RG01600100000001") + //
            L("RG01700100000001") + //
            L("RG01800100000001") + //
            L("RG01900100000001") + //
            L("RG02000100000001") + //
            L("RG02100100000001") + //
            L("RG022" + Util.formNum(3, num_colTotale_riga22) + "00000001") + //
            L("RG023" + Util.formNum(3, colonna_RG23) + "00000001");
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    // Chiusura quadro
    codice = "RG02500100000001";
    // The result may be negative: 50000 − 62000 = −12000.
    calcolato = L("RG01200100000001") - L("RG02400100000001");
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    sez = new RedditoImpresa(d, doc, getQuadro(), 25, partecipazione_societa_capitali);
    sez.liquida();
  }
  
  /**
   * RG002 column 1 must not exceed the revenue column, otherwise 4477 is raised. The column 2
   * check, which raises 4478, runs only while that column is "003".
   */
  protected void controlloRicavi() {
    if (L("RG00200100000001") > L("RG002" + colonna_ricavi + "00000001")) {
      DIA(d.getInf().CONFERMA, "4477", "RG00200100000001", S("RG00200100000001"));
    }

    if (colonna_ricavi.equals("003")
        && L("RG00200200000001") > L("RG002" + colonna_ricavi + "00000001")) {
      DIA(d.getInf().CONFERMA, "4478", "RG00200200000001", S("RG00200200000001"));
    }    
  }

  /**
   * Empty by default. It is called after the RG012 checks and before row 22.
   */
  protected void controlloRegimeForfetario() {
    // Metodo da sovrascrivere
  }
}
