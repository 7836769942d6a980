package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class SezioneCreditiImpostaImpreseDaImputare extends Sezione {

  /**
   * Maps each credit code to the first and last RU row where it must reappear; equal bounds mean a
   * single fixed row.
   */
  Hashtable<String,int[]> codici_credito_RU = new Hashtable<String,int[]>();
  String dataFine;

  private void controllaConCreditoGN(){
    String riga;
    String modello;
    String codice;
    String diagn = "5466";
    // The assistance variant of the diagnostic is used unless the correction code is 4.
    if (d.getInf().ASSISTENZA && rc != 4) diagn = "5468";
    for (int m = 1; m <= doc.dich.maxModuliDaQuadro("GN"); m++) {
      modello = Util.formNum(8,m);
      for (int r = primaRiga; r <= ultimaRiga; r++) {
        riga = Util.formNum(3,r);
        if (doc.dich.esisteQuadroRigaModello("GN",riga,modello)) {
          codice = "GN"+riga+importo+modello;
          // The GN amount may not exceed the GC amount found with the same credit code and year;
          // with no match the limit is 0.
          long calcolato=restituisciCreditoGC(
             S("GN"+riga+codice_credito+modello),
             L("GN"+riga+anno+modello));
          if (L(codice) > calcolato)
            DIA(rc, diagn,
                 // 5466  Errata compilazione - Verificare qauanto esposto in riga GN riga: {numero riga}
                 // 5468  Assistenza: Errata compilazione - Verificare qauanto esposto in riga GN riga: {numero riga}
                 "GC", Util.format(calcolato),L(codice));
        }
      }
    }
  }

  /**
   * Returns the amount of the first GC row, in module and row order, whose code and year both
   * match; otherwise 0.
   */
  private long restituisciCreditoGC(String codiceCredito,long anno) {
    String riga;
    String modello;

    for (int m = 1; m <= getNumMaxMod(); m++) {
      modello = Util.formNum(8,m);
      for (int r = primaRiga; r <= ultimaRiga; r++) {
        riga = Util.formNum(3,r);
        // se la riga è presente
        if ( doc.dich.esisteQuadroRigaModello(quadro,riga,modello) ) {
          // se uguale al codice passato
          if ( S("GC"+riga+codice_credito+modello).equals(codiceCredito) ) {
            // se uguale all'anno passato
            if ( L("GC"+riga+this.anno+modello) == anno ) {
              return L("GC"+riga+importo+modello);
            }
          }
        }
      }
    }
    return 0;
  }

  private boolean cercaAnno(Vector<String> anni, String anno) {
    Enumeration<String> lista;

    lista = anni.elements();
    String annoLista = "";
    while (lista.hasMoreElements()) {
      annoLista = lista.nextElement();
      if (annoLista.equals(anno)) return true;
    }

    return false;
  }

  private boolean esisteCodiceRU(String codice) {
    int[] righe;

    righe = codici_credito_RU.get(codice);
    if (righe == null) return false;
    // For a single-row code, except row 86, the exact code must appear in column 001 of that row
    // in some RU module; otherwise any compiled row in the range is enough.
    if ( (righe[0] == righe[1]) && (righe[0] != 86) ) return trovatoCodiceRU(codice,righe[0]);
    return trovataSezioneRU (righe[0], righe[1]);
  }

  private boolean trovataSezioneRU (int primaRiga, int ultimaRiga) {
    int maxModRU = doc.dich.maxModuliDaQuadro("RU");
    // se un codice è presente
    String modello = "";
    String riga = "";
    for (int m = 1; m <= maxModRU; m++) {
      modello = Util.formNum(8, m);
      for (int r=primaRiga; r <= ultimaRiga; r++) {
        riga = Util.formNum(3,r);
        if ( doc.dich.esisteQuadroRigaModello("RU",riga,modello) ) {
          // il codice è presente
          return true;
        }
      }
    }
    return false;
  }
  
  private boolean trovatoCodiceRU(String codice, int r) {
    int maxModRU = doc.dich.maxModuliDaQuadro("RU");
    String modello = "";
    String codice_in_RU;
    String riga = Util.formNum(3,r);
    for (int m = 1; m <= maxModRU; m++) {
      modello = Util.formNum(8, m);
      codice_in_RU = S("RU"+riga+"001"+modello);
      if (codice.equals(codice_in_RU)) return true;
    }
    return false;
  }

  /**
   * Credit code to the years already used with it, so a repeated year for the same code is
   * reported.
   */
  Hashtable<String, Vector<String>>   codici_trovati = new Hashtable<String, Vector<String>>();

  /**
   * Metodo di controllo
   *
   **/
  protected void liquidaComponente() {

    String codice;
    String riga;
    String modello;

    for (int m = 1; m <= getNumMaxMod(); m++) {
      modello = Util.formNum(8,m);
      for (int r = primaRiga; r <= ultimaRiga; r++) {
        riga = Util.formNum(3,r);
        if (doc.dich.esisteQuadroRigaModello(quadro,riga,modello)) {
          codice = quadro+riga+codice_credito+modello;
          if(!doc.dich.esisteCampo(codice))
            DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
          // 1016  Compilare
          else {
            // A code missing from the RU table is only a confirmation warning, and the RU checks
            // are skipped.
            if(codici_credito_RU.get(S(codice)) == null)
              DIA(d.getInf().CONFERMA,"1012",codice, S(codice));
            // 1012:Valore non ammesso {codice}
            else {
              if (!doc.dich.esisteQuadro("RU"))
                DIA(d.getInf().CONFERMA,"5563",codice, S(codice));
              // 5563 Quadro RU necessario
              if ( doc.dich.esisteQuadro("RU") && (!esisteCodiceRU(S(codice))) )
                DIA(d.getInf().CONFERMA,"5565",codice, S(codice));
              // 5565 Compilare esponendo l'eccedenza nel quadro RU
              Vector<String> anni = codici_trovati.get(S(codice));
              if(anni == null) {
                anni = new Vector<String>();
                // The map is keyed by the credit code value, not the field name.
                anni.addElement(S(quadro + riga + anno + modello));
                codici_trovati.put(S(codice),anni);
              } else {
                if (cercaAnno(anni, S(quadro + riga + anno + modello)) )
                  DIA(16,"5564", codice, S(codice));
                // 5564	Anno già compilato per un altro tipo di credito
                else {
                  anni.addElement(S(quadro+riga+anno+modello));
                  // This put uses the field name as key, but the vector is the same one already
                  // stored under the code, so the addition is still visible.
                  codici_trovati.put(codice,anni);
                }
              }
            }
          }
          codice = quadro+riga+anno+modello;
          if(L(codice) == 0)
            DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
          else {
            // The year may be at most one past the reference year.
            if ( L(codice) > d.getInf().ANNO_RIFERIMENTO+1 )
              DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codice, S(codice));
            // 1012   Valore non ammesso
          }

            // Characters 4-8 of dataFine must be the year, so dataFine must be at least 8
            // characters and numeric there.
            int anno_riferimento = Integer.parseInt(dataFine.substring(4,8));
            Riga riga_credito_anno =new RigaCreditoAnno(d, doc, quadro, r, m, anno_riferimento, false);
            riga_credito_anno.liquida();

          codice = quadro+riga+importo+modello;
          if(L(codice) == 0)
            DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
          // 1016 Compilare
        }
      }
    }
    // Only for quadro GC are the GN rows checked against these credits.
    if (quadro.equals("GC") ) controllaConCreditoGN();
  }

  String codice_credito = "001";
  String anno           = "002";
  String importo        = "003";

  int rc;

  //..........................................C O N S T R U T T O R E
  public SezioneCreditiImpostaImpreseDaImputare (Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int prima, int ultima, int rettCompLiq, String dataFine) {
      super(d, doc, quadro, numMaxMod, prima, ultima);
      rc=rettCompLiq;
      this.dataFine = dataFine;

      codici_credito_RU.put("01",new int[]{1,7});        //01-Decreti Legge 23 gennaio 1993, n. 16 e 10 gennaio 1993  n. 2
      codici_credito_RU.put("02",new int[]{8,12});       //02-Decreto Legge 30 dicembre 1993, n. 557
      codici_credito_RU.put("03",new int[]{13,17});      //03-Legge 27 dicembre 2006 n. 296(credito investimenti 06)
      codici_credito_RU.put("04",new int[]{20,23});      //04-Imposta fabbricati situati all'estero
      codici_credito_RU.put("05",new int[]{24,30});      //05-Aiuti di stato
      codici_credito_RU.put("06",new int[]{31,33});      //06-Fondi comuni d'investimento mobiliare
      codici_credito_RU.put("07",new int[]{34,37});      //07-Fondi venture capital
      codici_credito_RU.put("09",new int[]{44,45});      //09-Utili reinvestiti in beni mezzi impiegati nell'impresa
      codici_credito_RU.put("10",new int[]{50,50});      //10-Minusvalenze patrimoniali su partecipazioni
      codici_credito_RU.put("11",new int[]{50,50});      //11-ritenute su dividendi esteri
      codici_credito_RU.put("12",new int[]{50,50});      //12-ritenute interessi danno emergente per default Stato estero
      codici_credito_RU.put("13",new int[]{50,50});      //13-redditi derivanti dal rapporto di cessione a riscatto
      codici_credito_RU.put("17",new int[]{61,61});      //17-Credito per imposte di fonte estera Convenzionali
      codici_credito_RU.put("20",new int[]{61,61});      //20-Credito per imposte di fonte estera Non Convenzionali
      codici_credito_RU.put("23",new int[]{67,70});      //23-Legge 28 dicembre 1995, n. 549(credito investimenti 95)
      codici_credito_RU.put("24",new int[]{98,98});      //24-Imposta sostitutiva  reddito imprese produttive plurien.
      codici_credito_RU.put("28",new int[]{98,98});      //28-Credito per riserve matematiche e imposta di capitalizzaz.
      codici_credito_RU.put("34",new int[]{98,98});      //34-Plusvalenze da conferim. a società immob.- art.178 TUIR
      codici_credito_RU.put("36",new int[]{71,74});      //36-Legge 30 dicembre 1999, n. 485(credito investimenti 98)
      codici_credito_RU.put("38",new int[]{75,78});      //38-Legge 23 dicembre 2000 (credito  investimenti 99/2001)
      codici_credito_RU.put("41",new int[]{98,98});      //41-Imprese Inno start-up: contr aum  capitale sociale
      codici_credito_RU.put("42",new int[]{98,98});      //42-Imprese Inno start-up: rischio corso cambio
      codici_credito_RU.put("43",new int[]{98,98});      //43-Tonnellaggio: opzione triennale e rideterminazione redd
      codici_credito_RU.put("44",new int[]{98,98});      //44-Tonnellaggio: revoca opzione e acquisiz. propria società
      codici_credito_RU.put("45",new int[]{98,98});      //45-Tonnellaggio: Trasf. in conto a fut. aum capit sociale.
      codici_credito_RU.put("48",new int[]{98,98});      //48-Ritenute su interessi attivi
      codici_credito_RU.put("49",new int[]{80,85});      //49-Legge n. 244/2007 (Ricerca e sviluppo 2007)
      codici_credito_RU.put("50",new int[]{86,86});      //50-Patent Box
      codici_credito_RU.put("51",new int[]{40,43});      //51-Legge 27 dicembre 2006 n. 296(credito investimenti 06)
      codici_credito_RU.put("53",new int[]{98,98});      //53-Crediti d'imposta al 100% per investimenti manifatturieri
      codici_credito_RU.put("54",new int[]{98,98});      //54-Crediti d'imposta al 70% per investimenti manifatturieri
      codici_credito_RU.put("55",new int[]{98,98});      //55-Crediti d'imposta al 50% per investimenti manifatturieri
      codici_credito_RU.put("57",new int[]{98,98});      //57- Tremonti-ter
      codici_credito_RU.put("58",new int[]{98,98});      //58- Ritenute su utili corrisposti da soc di capitali UE
      codici_credito_RU.put("59",new int[]{98,98});      //59- Ritenute su redditi di investimenti in titoli cartolar.
      codici_credito_RU.put("60",new int[]{98,98});      //60-Ritenute su dividendi corrisposti a soggetti non residen
      codici_credito_RU.put("62",new int[]{87,97});      //62-Investimenti in start-up e in PMI innovative
      codici_credito_RU.put("63",new int[]{98,98});      //63-reti assistenza  postlivendita;
      codici_credito_RU.put("64",new int[]{98,98});      //64-impiego maestranze adeguata formazione;
      codici_credito_RU.put("65",new int[]{98,98});      //65-Credito ambientale trasporto merci su rotaia.
      codici_credito_RU.put("66",new int[]{98,98});      //66-Stabilizzaz. occupaz. lavoratori con più anni di esperien
      codici_credito_RU.put("67",new int[]{98,98});      //67-Nuovo credito alimenti e bevande sottoscritti da org di s
      codici_credito_RU.put("68",new int[]{98,98});      //68-Aiuti in esenzione per lo sport dilettantistico.
      codici_credito_RU.put("69",new int[]{98,98});      //69-Credito internalizzazione imprese D.L. 78/2010.
      codici_credito_RU.put("70",new int[]{98,98});      //70-Credito per studenti imprenditori.
      codici_credito_RU.put("71",new int[]{98,98});      //71-Crescita occupazionale giovani NEET.
      codici_credito_RU.put("72",new int[]{98,98});      //72-Ricerca e sviluppo scuole.
      codici_credito_RU.put("73",new int[]{98,98});      //73-Spese personale dipendente grandi imprese.
      codici_credito_RU.put("74",new int[]{98,98});      //74-Aumento occupazione Laureati.
      codici_credito_RU.put("75",new int[]{98,98});      //75-Alluvione Genova
      codici_credito_RU.put("76",new int[]{34,38});      //76-Investimenti start up innovative e PMI innovative.
      codici_credito_RU.put("77",new int[]{98,98});      //77-Imprese industriali: nuove attività negli ex OPG, BPM e ASP
      codici_credito_RU.put("78",new int[]{98,98});      //78-Art2Bonus
      codici_credito_RU.put("80",new int[]{98,98});      //80-Incentivi per investimenti in strutture energ ad alta effi
      codici_credito_RU.put("99",new int[]{109,113});    //99-Legge n. 99/2013 (Ricerca e sviluppo 2013)
      // non esistono codici, si deve scrivere nel rigo dell'IRES PAUSCALE
      codici_credito_RU.put("VS",new int[]{46,46});      // BOLZANO (Provincia Autonoma di) - ridETERMINAZIONE DEL REDDITO	
      codici_credito_RU.put("TS",new int[]{46,46});      // TRENTO (Provincia Autonoma di) - RIDETM.REDDITO
      codici_credito_RU.put("S6",new int[]{46,46});      // AUTONOMA REGIONE DELLA SARDEGNA
      codici_credito_RU.put("RC",new int[]{46,46});      // REGIONE SICILIANA - RIDETERMINAZIONE DEL REDDITO
    }

    /**
     * Without a correction code, rc is 0 and the assistance diagnostic 5468 is chosen whenever
     * assistance is on.
     */
    public SezioneCreditiImpostaImpreseDaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int prima, int ultima, String dataFine) {
        this(d,doc,quadro,numMaxMod,prima,ultima,0, dataFine);
    }

}
