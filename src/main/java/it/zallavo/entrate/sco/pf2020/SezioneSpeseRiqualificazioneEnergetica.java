/*
 * Checks and liquidates the rows of an expense section across all modules. For each existing row
 * of each module, liquidaComponente validates the type (001), year (002), period (003),
 * special-case (004), redetermination (005) and instalment (007) columns. It then checks the
 * expense (008) against a per-type ceiling and computes the annual instalment (009) as a tenth of
 * the expense, net of any redetermined part. When is730 is false the instalment is inserted and
 * compared with the declared value; when true it is neither.
 */
package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneSpeseRiqualificazioneEnergetica extends Sezione {
      /**
       * Set only by the six-argument constructor, which also shortens the row range.
       */
      boolean is730=false;
      /**
       * Rows primaRiga through primaRiga+righiQuadro are read: four rows by default, three when
       * is730.
       */
      int righiQuadro = 3;
      protected void liquidaComponente() {
    	            
          double comodo = 0;
          // Ceilings indexed by tipo-1, 14 entries each; the code below picks list 1 for older
          // years and list 2 for newer ones.
          long []listaLimiteSuperiore_1 = new long[]{181818, 109091, 109091,  54545,  92308,  46154,
                  0,  0,  0,  0,
                  0,  0,  0,  0};
          long []listaLimiteSuperiore_2 = new long[]{153846,  92308,  92308,  46154, 120000,  60000,
                  0,  0,  0,  0,
                  0,120000,60000,153846};
          for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            String nMod = Util.formNum(8, indmod);
            for (int r = primaRiga; r <= (primaRiga+righiQuadro); r++) {
                String nRiga = Util.formNum(3, r);

                if (doc.dich.esisteQuadroRigaModello(quadro, nRiga, nMod)) {
                    String codiceTipo = quadro + nRiga + "001" + nMod;
                    int tipo = I(codiceTipo);
                    String codiceAnno = quadro + nRiga + "002" + nMod;
                    int anno = I(codiceAnno);
                    String codicePeriodo = quadro + nRiga + "003" + nMod;
                    int periodo = I(codicePeriodo);
                    String codiceCasiPart = quadro + nRiga + "004" + nMod;
                    int casiPart = I(codiceCasiPart);
                    String codiceRideterminazione = quadro + nRiga + "005" + nMod;
                    int rideterminazione = I(codiceRideterminazione);
                    String codiceNRata = quadro + nRiga + "007" + nMod;
                    if (!doc.esisteCampo(codiceTipo)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceTipo, "");
                    }
                    
                    // Minimum years per type: 5 and 6 need 2015 (1832), 7 needs 2016 (1835), 8 and
                    // 9 need 2017 (1868), and anything above 9 needs 2018 (1871).
                    if ((tipo==5)||(tipo==6))
                    	if (anno <2015){
                    		DIA(d.getInf().BLOCCANTE_NO_BP, "1832", codiceTipo, String.valueOf(tipo));
                        }

                    if (tipo==7 )
                    	if (anno <2016){
                    		DIA(d.getInf().BLOCCANTE_NO_BP, "1835", codiceTipo, String.valueOf(tipo));
                        }
                    if ((tipo==8)||(tipo==9))
                    	if (anno <2017){
                    		DIA(d.getInf().BLOCCANTE_NO_BP, "1868", codiceTipo, String.valueOf(tipo));
                        }
                    
                    if (tipo>9 )
                    	if (anno <2018){
                    		DIA(d.getInf().BLOCCANTE_NO_BP, "1871", codiceTipo, String.valueOf(tipo));
                        }
                    if (!doc.esisteCampo(codiceAnno)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceAnno, "");
                    }
                    // Year 2008 requires a nonzero redetermination value (1870).
                    if (L(codiceAnno)==2008 && L(codiceRideterminazione)==0){
                    	DIA(d.getInf().BLOCCANTE_NO_BP, "1870", codiceRideterminazione, S(codiceRideterminazione));
                    }
                    
                    // The period column must be present exactly when the year is 2013: a missing
                    // column raises 1016, and a present one in any other year raises 1276.
                    if ((anno == 2013) && (!doc.esisteCampo(codicePeriodo))) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codicePeriodo, "");
                    }
                    if ((anno != 2013) && (doc.esisteCampo(codicePeriodo))) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1276", codicePeriodo, S(codicePeriodo));
                    }


                    // Special cases 2 and 3 are refused for the reference year (1263). A
                    // redetermination is accepted only with year 2008 and special case 2 or 3
                    // (1264).
                    if ( (casiPart ==2)||(casiPart==3))
                        if (anno == d.getInf().getAnnoRiferimento()){
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1263", codiceCasiPart, "");
                        }
                    if ( (rideterminazione != 0) &&((!((anno == 2008)&& ((casiPart ==2)||(casiPart==3))))))
                    {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1264", codiceRideterminazione, "");
                    }
                    if (!doc.esisteCampo(codiceNRata)){
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceNRata, "");
                    }
                    else{
                        // For 2008 the instalment number must be 3 to 9. For other years the
                        // expected value is presentation year minus year, at least 1 (e.g. 2020 -
                        // 2016 = 4), and 1611 is raised when year plus the field value differs
                        // from the presentation year.
                        if (anno == 2008){
                            if ((I(codiceNRata)<3)||(I(codiceNRata)>9))
                                DIA(d.getInf().BLOCCANTE_NO_BP, "1611", codiceNRata, "");
                        }
                        else {
                            long calcolato = d.getInf().getAnnoPresentazione()-anno;
                            if (calcolato<1) calcolato = 1;
                            inserisciCampo(codiceNRata, calcolato);
                            if (anno + I(codiceNRata)!=d.getInf().getAnnoPresentazione())
                                DIA(d.getInf().BLOCCANTE_NO_BP, "1611", codiceNRata, "");
                        }
                    }
                  String codice = quadro + nRiga + "008" + nMod;
                  long []listaLimiteSuperiore;
                  // Types below 5 switch to list 2 after the first period of 2013; other types
                  // switch from 2018. For example, tipo 5 gets 92308 before 2018 and 120000 from
                  // 2018.
                  if (tipo<5){
                      // listaLimiteSuperiore_1 fino al primo periodo del 2013, poi listaLimiteSuperiore_2
                      if ( ((anno==2013)&&(periodo==1)) || (anno < 2013)) listaLimiteSuperiore = listaLimiteSuperiore_1;
                      else
                        listaLimiteSuperiore = listaLimiteSuperiore_2;
                  }
                  else {
                      if (anno < 2018) listaLimiteSuperiore = listaLimiteSuperiore_1;
                      else listaLimiteSuperiore = listaLimiteSuperiore_2;

                  }

                  int indice = (tipo-1);
                  // Clamping keeps the index in 0..13, so tipo 0 or below uses the first entry and
                  // any tipo above 14 uses the last.
                  if (indice < 0) indice = 0;
                  if (indice > listaLimiteSuperiore_1.length-1) indice = listaLimiteSuperiore_1.length-1;
                  comodo = listaLimiteSuperiore[indice];

                    if (!doc.esisteCampo(codice)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                    }
                    if(L(codice) > comodo){
                    	// Types 7 to 11 are never checked against the ceiling (1027).
                    	if ( (tipo < 7) || (tipo > 11) ){
                        	DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), comodo);
                        }
                    }
                    // rata annua: un decimo della spesa, al netto della parte gia' rideterminata
                    codice = quadro + nRiga + "009" + nMod;
                    comodo = 0;
                    double numeratore = D(quadro+nRiga+"008"+nMod);
                    // With a redetermination, N = reference year - 2008 + 1 - instalment number,
                    // and N times expense/redetermination is subtracted, floored at 0; a value not
                    // above N also raises 1589 at WARNING_CONTROLLI. Example: expense 50000,
                    // reference year 2019 and instalment 5 give N = 7; redetermination 10 gives
                    // 50000 - 7 x 5000 = 15000, so the instalment is 1500.
                    if( rideterminazione != 0){
                        int N = d.getInf().getAnnoRiferimento()-2008+1 - I(codiceNRata);
                        if ( rideterminazione <= N ) {
                            DIA(d.getInf().WARNING_CONTROLLI,"1589",codiceRideterminazione,S(codiceRideterminazione));
                        }

                        double R = D(quadro+nRiga+"008"+nMod) / rideterminazione;
                        numeratore = D(quadro + nRiga + "008" + nMod) - (N * R);
                        if (numeratore < 0) numeratore = 0;
                    }


                    comodo = numeratore/10;
                    if (!is730) {
                        inserisciCampo(codice, comodo);
                        // A declared value more than 1 away from the computed one raises 1018 with
                        // the rounded amount.
                        if (Math.abs((L(codice)-comodo))>1 ) {
                          DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice),Math.round(comodo));
                        }
                    }
                }
	        }
	      }
	  }
	  public SezioneSpeseRiqualificazioneEnergetica(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga) {
		    super(d, doc, quadro, numMaxMod, primaRiga);
	  }

    /**
     * is730 narrows the rows to primaRiga..primaRiga+2 and skips writing field 009.
     */
    public SezioneSpeseRiqualificazioneEnergetica(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, boolean _is730) {
        super(d, doc, quadro, numMaxMod, primaRiga);
        is730 = _is730;
        if (is730) righiQuadro = 2;
    }
	  
	}
