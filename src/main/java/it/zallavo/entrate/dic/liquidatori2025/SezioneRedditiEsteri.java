package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * Classe per la gestione comune di tutti i quadri di  detrazione imposte per redditi esteri
 */
public class SezioneRedditiEsteri extends Sezione {

  protected String codice_fiscale;
  protected String codice_identificativo_estero;
  protected String stato_estero;
  protected String anno;
  protected String reddito_estero;
  protected String imposta_estera;
  protected boolean controllo_reddito_imposte;
  protected String art_165_comma5;

  @Override
  protected void inserisciCampo(String codice, double valore){
      
    // Outside the 730 frames (GD, GC) every value is rounded to a whole unit before it is written.
    // The 730 frames keep decimals.
    if (!is730){ 
        valore = Math.round(valore);
    }
      
    // In assistance every field is written. Otherwise only codes starting with X, Y or Z are
    // written, which covers the credit summary frames, so the frame's own fields are never
    // overwritten.
    if(d.getInf().ASSISTENZA)
        doc.dich.scriviValoreCampo(codice,valore);
    else if (codice.charAt(0)=='X' || codice.charAt(0)=='Y' || codice.charAt(0)=='Z')
      doc.dich.scriviValoreCampo(codice, valore);
  }

  /**
   * Altri controlli specifici
   * @param quadro Nome del quadro
   * @param riga Numero della riga
   * @param modello Numero del modulo
   * @param rigoOK indica se il rigo 'e' OK o no
   * @return se il rigo 'e' OK o no
   */
  protected boolean altriControlli(String quadro, String riga, String modello, boolean rigoOK) {
    return rigoOK;
  }

  boolean calcoloAccontoRideterminato;
  String reddito_complessivo;
  String imposta_lorda;
  String imposta_netta;
  String credito_precedenti_dichiarazioni;
  String dicui_credito_utilizzato_prec_dich;
  String quota_imposta_lorda;
  String minore_estera_italiana;
  String credito_art_3;
  String differenza;
  String credito_indiretto;
  double riepilogativo_reddito_complessivo;
  double riepilogativo_imposta_lorda;
  double riepilogativo_imposta_netta;
  double[] aliquote;

  /**
   * Keeps one summary row per year in XR, or YR for GC, within a single model. A new year takes
   * the first free row. For a year already present, only the lesser foreign/Italian amount is
   * added and the row counter in column 005 goes up by one; the net tax and previous credit of the
   * first row for that year are kept. If all 99 rows are taken, the value is dropped.
   */
  private void inserisciCredito(double l_anno, double l_minore_estera_italiana, double l_imposta_netta, double l_credito_precedenti_dichiarazioni){
    String quadro_crediti="XR";

	if(quadro.equals("GC"))
  	 quadro_crediti = "YR";

	String r = "";
	for(int indriga=1; indriga<=99; indriga++){
	  r = Util.formNum(3, indriga);
	  //se non 'e valorizzato il campo chiave
	  if(!doc.dich.esisteQuadroRigaModello(quadro_crediti+r+"00000001")){
		inserisciCampo(quadro_crediti+r+"001"+"00000001", l_anno);
		inserisciCampo(quadro_crediti+r+"002"+"00000001", l_minore_estera_italiana);
		inserisciCampo(quadro_crediti+r+"003"+"00000001", l_imposta_netta);
		inserisciCampo(quadro_crediti+r+"004"+"00000001", l_credito_precedenti_dichiarazioni);
		inserisciCampo(quadro_crediti+r+"005"+"00000001", 1);
		break;
	  }//altrimenti se l_anno e' gia' presente
	   else if(l_anno==D(quadro_crediti+r+"001"+"00000001")){
	    inserisciCampo(quadro_crediti+r+"002"+"00000001", (D(quadro_crediti+r+"002"+"00000001"))+(l_minore_estera_italiana));
	    inserisciCampo(quadro_crediti+r+"005"+"00000001", (D(quadro_crediti+r+"005"+"00000001"))+(1));
	    break;
	  }
	}
  }

  boolean is730 = false;
  private boolean azzera_quadro_crediti = true;
  
  /**
   * Verifica che i dati inseriti nel singolo rigo siano corretti
   *
   * @param riga Il rigo da controllare
   * @param modello Il modello dove si trova il rigo da controllare
   * @return true se i dati del rigo sono corretti
   */
  private boolean verificaDatiRigo( String riga, String modello) {
    double comodo;
    boolean rigoOK = true;

    int rcAppo = 4;
    // The severity of the 1622 warnings: fixed at 4 outside 730 and assistance, otherwise a
    // confirmation.
    if (is730 || d.getInf().ASSISTENZA)
      rcAppo = d.getInf().CONFERMA;

    // Recalculating the redetermined advance uses rows already checked, so no message is raised
    // and every row is accepted.
    if(calcoloAccontoRideterminato) {
      return true;
    }
    /*Se non 'e' valorizzato lo stato estero. 1016 blocc.*/
    if (!stato_estero.equals("")) {
      if (D(quadro + riga + stato_estero + modello) == 0) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + stato_estero + modello, "");
        rigoOK = false;
      }
    }

    /*Se non 'e' valorizzata l'anno. 1016 blocc.*/
    if (D(quadro + riga + anno + modello) == 0) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + anno + modello, "");
      rigoOK = false;
    }

    /*Se l'anno e' > dell'anno di imposta. 1015 blocc.*/
    if (D(quadro + riga + anno + modello) > d.getInf().getAnnoRiferimento()) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1015", quadro + riga + anno + modello, "");
      rigoOK = false;
    }

    /*Se non 'e' valorizzato il reddito estero. 1016 blocc.*/
    if (D(quadro + riga + reddito_estero + modello) == 0) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + reddito_estero + modello, "");
      rigoOK = false;
    }

    /*Se l'imposta estera e' 0 *1016*/
    if (D(quadro + riga + imposta_estera + modello) == 0) {
        DIA(d.getInf().CONFERMA, "1016", quadro + riga + imposta_estera + modello, "");
      rigoOK = false;
    }

	/* imposta estera oltre il limite 
	   imposta estera non puo' essere superiore alla percentuale del reddito estero in base all'aliquota dell'anno.
	*/

	int annoImposta = ((int)L(quadro + riga + anno + modello)) - PRIMO_ANNO_TABELLA;
    // Offset of the row's year from PRIMO_ANNO_TABELLA (2010), clamped into the aliquote array:
    // years before 2010 use the first rate, years past the end of the table use the last. For
    // example, year 2012 reads aliquote[2], and 2005 reads aliquote[0].
    if (annoImposta < 0) annoImposta = 0;
    if (annoImposta >= aliquote.length) annoImposta = aliquote.length-1;
    
    // Highest foreign tax allowed for the row: foreign income times the year's rate, rounded. For
    // example, income 10000 at rate 30 gives 3000; 1627 fires only when the foreign tax exceeds
    // 3001, so one unit of rounding is tolerated.
    comodo = Math.round(D(quadro + riga + reddito_estero + modello)*aliquote[annoImposta]/100);
    
    if (D(quadro + riga + imposta_estera + modello) > comodo+1) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1627", quadro + riga + imposta_estera + modello, S(quadro + riga + imposta_estera + modello), comodo);
      rigoOK = false;
    }

    /* In assistenza fiscale, per l'anno di riferimento, riporta nel rigo i valori riepilogativi */
    if(d.getInf().ASSISTENZA && D(quadro + riga + anno + modello) == d.getInf().getAnnoRiferimento() && controllo_reddito_imposte) {
      inserisciCampo(quadro + riga + reddito_complessivo + modello, riepilogativo_reddito_complessivo);
      inserisciCampo(quadro + riga + imposta_lorda + modello, riepilogativo_imposta_lorda);
    if (!imposta_netta.equals(""))
          inserisciCampo(quadro + riga + imposta_netta + modello, riepilogativo_imposta_netta);
    }

    /*Se l'imposta lorda e' maggiore del reddito complessivo. 1614 blocc.*/
    if (D(quadro + riga + imposta_lorda + modello) > D(quadro + riga + reddito_complessivo + modello)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1614", quadro + riga + imposta_lorda + modello, S(quadro + riga + imposta_lorda + modello));
      rigoOK = false;
    }

    /*Se l'imposta netta e' maggiore dell'imposta lorda. 1615 blocc.*/
    if (D(quadro + riga + imposta_netta + modello) > D(quadro + riga + imposta_lorda + modello)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1615", quadro + riga + imposta_netta + modello, S(quadro + riga + imposta_netta + modello));
      rigoOK = false;
    }

    if (D(quadro + riga + dicui_credito_utilizzato_prec_dich + modello) > D(quadro + riga + credito_precedenti_dichiarazioni + modello)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "1626", quadro + riga + dicui_credito_utilizzato_prec_dich + modello, S(quadro + riga + dicui_credito_utilizzato_prec_dich + modello));
      rigoOK = false;
    }

    if (D(quadro + riga + anno + modello) == d.getInf().getAnnoRiferimento() &&  D(quadro + riga + credito_precedenti_dichiarazioni + modello) != 0) {
      DIA(rcAppo, "1622", quadro + riga + credito_precedenti_dichiarazioni + modello, S(quadro + riga + credito_precedenti_dichiarazioni + modello));
    }

    if (D(quadro + riga + anno + modello) == d.getInf().getAnnoRiferimento() &&  D(quadro + riga + dicui_credito_utilizzato_prec_dich + modello) != 0) {
      DIA(rcAppo, "1622", quadro + riga + dicui_credito_utilizzato_prec_dich + modello, S(quadro + riga + dicui_credito_utilizzato_prec_dich + modello));
    }

    /*Salvo in assistenza per l'anno di riferimento, se reddito_complessivo e' = 0. 1016 bp*/
    if ( !(d.getInf().ASSISTENZA && D(quadro + riga + anno + modello) == d.getInf().getAnnoRiferimento())) {
      if (!is730 && D(quadro + riga + reddito_complessivo + modello) == 0) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + reddito_complessivo + modello, "");
        rigoOK = false;
      }
    }

    /*Salvo in assistenza per l'anno di riferimento, se imposta_lorda=0. 1016 bp*/
    if ( !(d.getInf().ASSISTENZA && D(quadro + riga + anno + modello) == d.getInf().getAnnoRiferimento())) {
if (!is730 && D(quadro + riga + imposta_lorda + modello) == 0) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + imposta_lorda + modello, "");
        rigoOK = false;
      }
    }

    /* Se anno Imposta, il reddito complessivo, le imposte lorde e nette 
    *  RISULTANO diverse dai valori riepilogativi. 
    *  1618, 1619, 1620.*/
 
    if (!d.getInf().ASSISTENZA && D(quadro + riga + anno + modello) == d.getInf().getAnnoRiferimento() && controllo_reddito_imposte) {
      // In the 730 frames a zero value is allowed and not compared with the summary, since the
      // summary is used instead during liquidation.
      if ( !( is730 && ( D(quadro + riga + reddito_complessivo + modello) == 0)) && ( D(quadro + riga + reddito_complessivo + modello) != riepilogativo_reddito_complessivo)) {
        DIA(d.getInf().CONFERMA, "1618", quadro + riga + reddito_complessivo + modello, S(quadro + riga + reddito_complessivo + modello), riepilogativo_reddito_complessivo);
        rigoOK = false;
      }
  if ( !(is730 && ( D(quadro + riga + imposta_lorda + modello) == 0)) && ( D(quadro + riga + imposta_lorda + modello) != riepilogativo_imposta_lorda)) {
          DIA(d.getInf().CONFERMA, "1619", quadro + riga + imposta_lorda + modello, S(quadro + riga + imposta_lorda + modello), riepilogativo_imposta_lorda);
          rigoOK = false;
        }
  if ( !(is730 && ( D(quadro + riga + imposta_netta + modello) == 0)) && ( D(quadro + riga + imposta_netta + modello) != riepilogativo_imposta_netta)) {
            DIA(d.getInf().CONFERMA, "1620", quadro + riga + imposta_netta + modello, S(quadro + riga + imposta_netta + modello), riepilogativo_imposta_netta);
            rigoOK = false;
      }
    }

    /* Se l'importo art. 165 comma 5 supera l'imposta estera. 1621 */
    if(!art_165_comma5.equals("") && D(quadro + riga + art_165_comma5 + modello) > D(quadro + riga + imposta_estera + modello)){
      DIA(d.getInf().BLOCCANTE_NO_BP,"1621",quadro + riga + art_165_comma5 + modello, S(quadro + riga + art_165_comma5 + modello));
    }

    /* Se e' valorizzato il credito_art_3 e non e' valorizzato il credito_indiretto. 1656 blocc.*/
    if(!credito_indiretto.equals("") && (!((doc.esisteCampo(quadro + riga + credito_indiretto + modello)))) && (((L(quadro + riga + credito_art_3 + modello)) > 0  ))){
      DIA(d.getInf().BLOCCANTE_NO_BP,"1656",quadro + riga + credito_art_3 + modello, S(quadro + riga + credito_art_3 + modello));
      rigoOK = false;
    }

    /*Se il credito_indiretto e' presente e l'anno e' inferiore al limite
      (2015 se l'anno di riferimento precede l'anno corrente, altrimenti 2014). 1012 blocc.*/

    if(!credito_indiretto.equals("") && (doc.esisteCampo(quadro + riga + credito_indiretto + modello))){
    // With a reference year of 2024 this gives 24, so it only equals ANNO_CORRENTE minus one if
    // ANNO_CORRENTE is a two-digit year. When they match, rows with credito_indiretto need a year
    // of at least 2015, otherwise at least 2014.
    int ultimoTestabile = d.getInf().getAnnoRiferimento() - 2001 + 1;
    if (ultimoTestabile == Integer.parseInt(Information.ANNO_CORRENTE)-1) ultimoTestabile = 2015;
    else ultimoTestabile = 2014;
      if((L(quadro + riga + anno + modello)) < ultimoTestabile)
      DIA(d.getInf().BLOCCANTE_NO_BP,"1012",quadro + riga + anno + modello, S(quadro + riga + anno + modello));
    }

    // Extension point for subclasses; it receives the result so far and may only add to it or
    // override it.
    rigoOK = altriControlli( quadro,  riga,  modello,  rigoOK);

    // The duplicate scan runs only on rows that already passed the checks above.
    if (!rigoOK)
      return rigoOK;

    String m = "";
    String r = "";
    for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
      m = Util.formNum(8, indmod);
      for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
        r = Util.formNum(3, indriga);
        if (m.equals(modello) && r.equals(riga)) {
          continue;
        }
        //si confrontano solo righi con lo stesso anno, escluso l'anno di riferimento in assistenza
        if (D(quadro + riga + anno + modello) != D(quadro + r + anno + m) || (d.getInf().ASSISTENZA && D(quadro + riga + anno + modello) == d.getInf().getAnnoRiferimento())) {
          continue;
        }
        /*Stesso anno con reddito complessivo, imposta lorda, imposta netta o credito dichiarazione precedente diversi. 1616*/
        if (D(quadro + riga + reddito_complessivo + modello) != D(quadro + r + reddito_complessivo + m) ||
            D(quadro + riga + imposta_lorda + modello) != D(quadro + r + imposta_lorda + m) ||
            D(quadro + riga + imposta_netta + modello) != D(quadro + r + imposta_netta + m) ||
            D(quadro + riga + credito_precedenti_dichiarazioni + modello) != D(quadro + r + credito_precedenti_dichiarazioni + m))
        {
			// On the first conflict the row is reported once and rejected, and the scan stops. The
			// blank column code points the message at the whole row rather than a single field.
			DIA(d.getInf().CONFERMA, "1616", quadro + riga + "   " + modello, "");
			return false;
        }
        //per lo stesso anno e lo stesso stato estero si possono compilare piu righi solo con codice fiscale diversi. 1617
        if (!stato_estero.equals("") && !codice_fiscale.equals(""))
        {
          // Two rows with the same year, foreign country and tax code count as duplicates, and the
          // current row is rejected. Both resource names must be set for this check to run.
          if (D(quadro + riga + codice_fiscale + modello) == D(quadro + r + codice_fiscale + m) &&
              D(quadro + riga + stato_estero + modello) == D(quadro + r + stato_estero + m))
          {
			  DIA(d.getInf().CONFERMA, "1617", quadro + riga + stato_estero + modello, S(quadro + riga + stato_estero + modello));
			  return false;
          }
        }

      }
    }
    return true;
  }

  /**
   * Costruttore
   * @param trace Il trace da utilizzare
   * @param doc  La documento da utilizzare
   * @param quadro Il nome del quadro da controllare e sommare
   * @param numMaxMod Il numero di modelli relativi al quadro
   * @param primaRiga La prima riga da controllare e sommare
   * @param ultimaRiga L'ultima riga da controllare e sommare
   * @param file Il nome del file delle risorse da utilizzare
   * @param riepilogativo_reddito_complessivo riepilogativo del reddito complessivo
   * @param riepilogativo_imposta_lorda riepilogativo dell'imposta lorda
   * @param riepilogativo_imposta_netta riepilogativo dell'imposta netta
   * @param aliquote aliquote per anno
   */
  public SezioneRedditiEsteri(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String file,
                 double riepilogativo_reddito_complessivo, double riepilogativo_imposta_lorda, double riepilogativo_imposta_netta, double[] aliquote) {
    this(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga, file, riepilogativo_reddito_complessivo,
         riepilogativo_imposta_lorda, riepilogativo_imposta_netta, aliquote, true);

  }

   public SezioneRedditiEsteri(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String file,
                 double riepilogativo_reddito_complessivo, double riepilogativo_imposta_lorda, double riepilogativo_imposta_netta, double[] aliquote, boolean controllo_reddito_imposte) {
       this(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga, file, riepilogativo_reddito_complessivo,
         riepilogativo_imposta_lorda, riepilogativo_imposta_netta, aliquote, controllo_reddito_imposte, false);
   }

  /**
   * Costruttore
   * @param trace tracciato
   * @param doc documento
   * @param quadro quadro
   * @param numMaxMod numero massimo di modelli
   * @param primaRiga prima riga
   * @param ultimaRiga ultima riga
   * @param file file
   * @param riepilogativo_reddito_complessivo riepilogativo del reddito complessivo
   * @param riepilogativo_imposta_lorda riepilogativo dell'imposta lorda
   * @param riepilogativo_imposta_netta riepilogativo dell'imposta netta
   * @param aliquote aliquote
   * @param controllo_reddito_imposte indica se controllare reddito e imposte con i valori riepilogativi
   * @param calcoloAccontoRideterminato indica se si tratta del calcolo dell'acconto rideterminato
   */
  public SezioneRedditiEsteri(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String file,
      double riepilogativo_reddito_complessivo, double riepilogativo_imposta_lorda, double riepilogativo_imposta_netta, double[] aliquote, boolean controllo_reddito_imposte, boolean calcoloAccontoRideterminato){
    super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
    inizializzaRisorse(file);
    codice_fiscale = leggiRisorse("codice_fiscale");
    codice_identificativo_estero = leggiRisorse("codice_identificativo_estero");
    stato_estero = leggiRisorse("stato_estero");
    anno = leggiRisorse("anno");
    reddito_estero = leggiRisorse("reddito_estero");
    imposta_estera = leggiRisorse("imposta_estera");
    reddito_complessivo = leggiRisorse("reddito_complessivo");
    imposta_lorda = leggiRisorse("imposta_lorda");
    imposta_netta = leggiRisorse("imposta_netta");
    credito_precedenti_dichiarazioni = leggiRisorse("credito_precedenti_dichiarazioni");
    minore_estera_italiana = leggiRisorse("minore_estera_italiana");
    art_165_comma5 = leggiRisorse("art_165_comma5");
    dicui_credito_utilizzato_prec_dich = leggiRisorse("dicui_credito_utilizzato_prec_dich");
    quota_imposta_lorda = leggiRisorse("quota_imposta_lorda");
    credito_indiretto = leggiRisorse("credito_indiretto");
    credito_art_3 = leggiRisorse("credito_art_3");
    differenza = leggiRisorse("differenza");

	// A negative summary income is treated as 0. The quota in liquidaComponente then becomes 0
	// instead of a negative ratio.
	if(riepilogativo_reddito_complessivo>0)
	  this.riepilogativo_reddito_complessivo = riepilogativo_reddito_complessivo;
	else
	  this.riepilogativo_reddito_complessivo = 0;
	this.riepilogativo_imposta_lorda = riepilogativo_imposta_lorda;
	this.riepilogativo_imposta_netta=riepilogativo_imposta_netta;
    this.aliquote = aliquote;
    // GD and GC are the 730 frames. They keep decimals and write their results to the XE/YE and
    // XR/YR summaries instead of into the frame.
    if(quadro.equals("GD") || quadro.equals("GC"))
      is730 = true;
    this.controllo_reddito_imposte = controllo_reddito_imposte;
    this.calcoloAccontoRideterminato = calcoloAccontoRideterminato;
  }


  /**
   * Controlla e somma componente
   */
  @Override
  protected void liquidaComponente() {
    String modello = "";
    String riga = "";

    String quadro_crediti="XR"; //anche per GD

    if (quadro.equals("GC"))
      quadro_crediti= "YR";

    // The XR/YR summary is rebuilt from scratch unless a caller turned clearing off, so that
    // several sections can add to one table. XE/YE is always cleared.
    if (azzera_quadro_crediti)
      doc.dich.eliminaQuadro(quadro_crediti);

    String quadro_crediti_seconda_tabella="XE";

    if (quadro.equals("GC"))
      quadro_crediti_seconda_tabella= "YE";

       doc.dich.eliminaQuadro(quadro_crediti_seconda_tabella);
    for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
      modello = Util.formNum(8, indmod);


      for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
        riga = Util.formNum(3, indriga);

        if (!doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) {
          continue;
        }
        if (!verificaDatiRigo(riga, modello)) {
          continue;
        }

        double comodo = 0;
        double l_reddito_complessivo = D(quadro + riga + reddito_complessivo + modello);
        double l_imposta_lorda = D(quadro + riga + imposta_lorda + modello);
        double l_imposta_netta = D(quadro + riga + imposta_netta + modello);    
        double l_imposta_estera = D(quadro + riga + imposta_estera + modello);
        
        /* limita l'imposta estera alla percentuale del reddito estero indicata in KR colonna 003 */
        if (D("KR" + riga + "003" + modello) > 0) {
           l_imposta_estera = Math.min(l_imposta_estera, 
                (Math.round(D(quadro + riga + reddito_estero + modello) * D("KR" + riga + "003" + modello)/100)));
           inserisciCampo(quadro + riga + imposta_estera + modello, l_imposta_estera);
        }
        
        // For the reference year, the summary totals replace the values on the row.
        if ( (controllo_reddito_imposte || calcoloAccontoRideterminato) && D(quadro + riga + anno + modello) == d.getInf().getAnnoRiferimento()) {
          l_reddito_complessivo = riepilogativo_reddito_complessivo;
          l_imposta_lorda = riepilogativo_imposta_lorda;
          l_imposta_netta = riepilogativo_imposta_netta;
        }     
        String codice="";
        double l_quota_imposta_lorda;
          if(l_reddito_complessivo>0){
             // Share of the gross tax that belongs to foreign income, capped at 100%. For example,
             // foreign income 4000, total 10000, gross tax 2500 gives 0.4 × 2500 = 1000. With zero
             // total income the share is 0, which also avoids dividing by zero.
             l_quota_imposta_lorda = D(quadro + riga + reddito_estero + modello)/l_reddito_complessivo;
             if(l_quota_imposta_lorda>1)
                l_quota_imposta_lorda=1;
             l_quota_imposta_lorda = l_quota_imposta_lorda * l_imposta_lorda;
          }
          else
             l_quota_imposta_lorda=0;
          
          if (!is730) {
             /* imposta lorda corrispondente al reddito estero */
             codice = quadro+riga+quota_imposta_lorda+modello;
             inserisciCampo(codice, l_quota_imposta_lorda);
             controllaMoltiplicazione(codice, l_quota_imposta_lorda, d.getInf().CONFERMA);
          }

          double l_minore_estera_italiana=0;
          // The credit already used in previous returns is subtracted, floored at zero, and the
          // result is capped by the foreign tax.
          comodo = l_quota_imposta_lorda - D(quadro + riga + dicui_credito_utilizzato_prec_dich + modello);
          if(comodo<0)
             comodo = 0;
          l_minore_estera_italiana = Math.min(comodo, l_imposta_estera);

          // comma1 is true when no credito_indiretto field exists. In that case the credit carried
          // forward is the lesser foreign/Italian amount; otherwise it is the difference left
          // after credito_art_3.
          boolean comma1 = ! (((doc.esisteCampo(quadro+riga+credito_indiretto+modello))));
          if (is730) {		          
             inserisciDatiPL_Riepilogo(D(quadro + riga + anno + modello),
                                       D(quadro + riga + stato_estero + modello),
                                       l_minore_estera_italiana,
                                       D(quadro + riga + dicui_credito_utilizzato_prec_dich + modello),
                                       l_imposta_netta,
                                       D(quadro + riga + credito_precedenti_dichiarazioni + modello));
          } else {
             codice = quadro+riga+minore_estera_italiana+modello;
             inserisciCampo(codice, l_minore_estera_italiana);
             controllaMoltiplicazione(codice, l_minore_estera_italiana, d.getInf().CONFERMA);
             
             if (!comma1) {
                // solo se esiste il credito_indiretto: differenza non negativa tra minore estera/italiana e credito art. 3
                codice = quadro+riga+differenza+modello;
                // Read back as whole values from the fields just written, not from the double
                // computed above.
                long l_differenza = L(quadro+riga+minore_estera_italiana+modello) -
                                    L(quadro + riga + credito_art_3+modello);
                if (l_differenza < 0) 
                  l_differenza = 0; 
                  
                inserisciCampo(codice, l_differenza);
                controllaUguaglianza(codice, l_differenza, d.getInf().CONFERMA);
             }
          } //distinzione 730

          // Computed but not read further in this method.
          double l_capienza_imposta_netta=0;
          l_capienza_imposta_netta=l_imposta_netta-D(quadro+riga+credito_precedenti_dichiarazioni+modello);
          if(l_capienza_imposta_netta<0){
             l_capienza_imposta_netta=0;
          }
          
          if (is730) {		          
        		  inserisciCredito(D(quadro+riga+anno+modello),
                           l_minore_estera_italiana,
       				     l_imposta_netta, 
       				     D(quadro+riga+credito_precedenti_dichiarazioni+modello));
	      } else {
		          inserisciCredito(D(quadro+riga+anno+modello),
                           comma1 ? D(quadro+riga+minore_estera_italiana+modello) : D(quadro+riga+differenza+modello),
       				     l_imposta_netta, 
       				     D(quadro+riga+credito_precedenti_dichiarazioni+modello));
	      }
          
      } //for (int indriga...
    } //for (int indmod...


  } //liquidaComponente


protected void setAzzera_quadro_crediti(boolean azzera_quadro_crediti){
  this.azzera_quadro_crediti=azzera_quadro_crediti;
}



  /**
   * Like inserisciCredito, but grouped by year and foreign country in XE/YE. A matching row only
   * adds the lesser foreign/Italian amount; the other columns keep the first row's values.
   */
  private void inserisciDatiPL_Riepilogo(double l_anno, double l_stato_estero, double l_minore_estera_italiana, double l_dicui_credito_utilizzato_prec_dich, double l_imposta_netta, double l_credito_prec){
    String quadro_crediti="XE";

	if(quadro.equals("GC"))
  	 quadro_crediti = "YE";


	String r = "";
	for(int indriga=1; indriga<=99; indriga++){
	  r = Util.formNum(3, indriga);
	  //se non 'e valorizzato il campo chiave
	  if(!doc.dich.esisteQuadroRigaModello(quadro_crediti+r+"00000001")){
		inserisciCampo(quadro_crediti+r+"001"+"00000001", l_anno);
		inserisciCampo(quadro_crediti+r+"002"+"00000001", l_stato_estero);
		inserisciCampo(quadro_crediti+r+"003"+"00000001", l_minore_estera_italiana);
		inserisciCampo(quadro_crediti+r+"004"+"00000001", l_dicui_credito_utilizzato_prec_dich);
		inserisciCampo(quadro_crediti+r+"005"+"00000001", l_imposta_netta);
		inserisciCampo(quadro_crediti+r+"006"+"00000001", l_credito_prec);
		break;
	  }//altrimenti se l_anno e l_stato_estero sono gia presenti
	  else if((l_anno==D(quadro_crediti+r+"001"+"00000001")) &&
			  (l_stato_estero==D(quadro_crediti+r+"002"+"00000001"))){
		inserisciCampo(quadro_crediti+r+"003"+"00000001", (D(quadro_crediti+r+"003"+"00000001"))+(l_minore_estera_italiana));
		break;
	  }
	}
  }


  /**
   * Prepara componente
   */
  @Override
  protected void preliquidaComponente() {

    if (calcoloAccontoRideterminato){
      return;
    }
    // Clears columns 010, 011 and 013 of every row before liquidation, so values left from an
    // earlier run are not re-read as input. In the 730-only path, and when recalculating the
    // advance, earlier values are kept.
    for (int r = primaRiga; r <= ultimaRiga; r++) {
      doc.dich.eliminaQuadroRigaColonna(quadro, Util.formNum(3, r), "010");
      doc.dich.eliminaQuadroRigaColonna(quadro, Util.formNum(3, r), "011");
      doc.dich.eliminaQuadroRigaColonna(quadro, Util.formNum(3, r), "013");
   }
  }

    private static int PRIMO_ANNO_TABELLA = 2010;
}
