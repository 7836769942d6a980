/*
 * Runs the checks and totals for a section of deductible expenses over the fields of the document,
 * keyed as quadro, a three-character row, a three-character column and an eight-character module
 * such as "00000001". preliquidaComponente zeroes four summary fields, and liquidaComponente then
 * checks single fields and adds up rows 8 to 13 by expense code. Per-code counts, amounts and row
 * keys build up in three arrays shared with controllaLimite. It also runs the leasing and
 * dependent-family checks, then writes and compares the totals in row 15.
 */
package it.zallavo.entrate.sco.modRPF2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2019.costanti.Anagrafica;
import it.zallavo.entrate.sco.modRPF2019.dati.DatiComuniIrpef;
import it.zallavo.entrate.sco.pf2020.CanoniLeasing;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneOneriDetraibili extends Sezione implements Anagrafica {

	/**
	 * Indexed directly by expense code; only codes 8 to 99 are ever written, so lower slots stay
	 * zero and null.
	 */
	int contaCodiceSezI[]=new int[100];
	double importoCodiceSezI[]=new double[100];
	String codiceCampoCodiceSezI[]=new String[100];

	/**
	 * Zeroes RP015002 to RP015005 of module 1; RP015002 and RP015003 are summed later into
	 * RP015004.
	 */
	protected void preliquidaComponente() {
		inserisciCampo("RP01500200000001", 0.);
		inserisciCampo("RP01500300000001", 0.);
		inserisciCampo("RP01500400000001", 0.);
		inserisciCampo("RP01500500000001", 0.);
	}

	protected void liquidaComponente() {
		long limite_agrari;
		long limite_30, limite_2;
		long calcolato;
		long somma19=0, somma26=0, somma30=0, somma35=0;
		String modello, riga, quadroRiga;


		// calcolo limite agrari
		DatiComuniIrpef dc=new DatiComuniIrpef(doc,"RN");
		// The limit starts from the land total and, outside assistance mode, adds RH column 004
		// for rows 1 to 4 of each RH module whenever column 006 of that row is nonzero and 004 is
		// positive; it becomes the cap for code 11.
		limite_agrari= dc.getTotaleTerreni();
		if (!d.getInf().ASSISTENZA && doc.dich.esisteQuadro("RH")) { 
		    String modRH, quadroRigaDipRH;
			for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RH"); m++) {
				modRH = Util.formNum(8,m);
				for (int r = 1; r <= 4; r++) {
					quadroRigaDipRH = "RH" + Util.formNum(3, r);
					if (L(quadroRigaDipRH + "006" + modRH)!=0 &&
						L(quadroRigaDipRH + "004" + modRH)>0) {
						limite_agrari+=L(quadroRigaDipRH + "004" + modRH);
					}
				}
			} 
		}
		
		//...alcuni controlli preliminari del POF
		double redditoRiferimentoAgevolazioni=D(dc.redditoRiferimentoAgevolazioni);
		// Both caps share the same base, floored at 0. With a reference income of 20000 and
		// RS037014 at 0, limite_30 is 6000 and limite_2 is 400.
		limite_30 = Math.round(0.30 * (redditoRiferimentoAgevolazioni + D("RS03701400000001")));
		if (limite_30<0) limite_30=0;
		limite_2 = Math.round(0.02 * (redditoRiferimentoAgevolazioni + D("RS03701400000001")));
		if (limite_2<0) limite_2=0;

		// riga 2: importo massimo
		String codice = quadro + "002001"+"00000001";
		if (D(codice)>6197.) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,S(codice),Math.round(6197.));
		}
		
		// sezione II
		if (L(quadro+"005001"+"00000001")!=0 && L(quadro+"005002"+"00000001")==0) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"4911",quadro+"005001",S(quadro+"005001"+"00000001"),"");
		}

		String mod2="00000002";
		String mod3="00000003";
		// A nonzero 006001 in module 1 equal to the one in module 2 or 3, or a nonzero module 2
		// equal to module 3, warns with 4912; zeros are skipped so empty modules do not match.
		if (L(quadro+"006001"+"00000001")!=0 &&
			(L(quadro+"006001"+"00000001")==L(quadro+"006001"+mod2) ||
			L(quadro+"006001"+"00000001")==L(quadro+"006001"+mod3))) {
			DIA(d.getInf().WARNING_CONTROLLI,"4912",quadro+"006001","","");
		}

		if (L(quadro+"006001"+mod2)!=0 &&
			L(quadro+"006001"+mod2)==L(quadro+"006001"+mod3)) {
			DIA(d.getInf().WARNING_CONTROLLI,"4912",quadro+"006001","","");
		}

		// ..termino controlli preliminari del POF

		if (L(quadro+"007001"+"00000001")>4000) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1027",quadro+"007001", S(quadro+"007001"+"00000001"), Math.round(4000.));
		}

		for(int indmod=1;indmod<=getNumMaxMod();indmod++) {
			modello=Util.formNum(8,indmod);

			if (L(quadro+"004001"+modello)!=0 && L(quadro+"004002"+modello)==0) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"4911",quadro+"004001"+modello,S(quadro+"004001"+modello),"");
			}

			// With 004001 filled the cap is 4519 plus one of tolerance, so 4520 passes and 4521 is
			// reported; otherwise the cap is 18076 with no tolerance.
			int tolleranza=0;
			if (L(quadro+"004001"+modello)!=0) {
				tolleranza=1;
				calcolato=Math.round(4519.);
			}
			else {
				calcolato=Math.round(18076.);
			}
			if (D(quadro+"004002"+modello)>calcolato+tolleranza) {
				DIA(d.getInf().CONFERMA,"4913",quadro+"004002"+modello,S(quadro+"004002"+modello),calcolato);
			}

			// Only modules 1 to 3 may carry row 006; from module 4 on, any nonzero 006002 only
			// warns.
			if (indmod<=3) {
				// importo minimo
				if (L(quadro+"006002"+modello)!=0 &&
					L(quadro+"006002"+modello)<3841) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"4001",quadro+"006002"+modello,S(quadro+"006002"+modello),3841L);
				}

				// controllo contestualita'
				if (L(quadro+"006001"+modello)==0 && L(quadro+"006002"+modello)!=0) {
					DIA(d.getInf().WARNING_CONTROLLI,"1016",quadro+"006001"+modello,"","");
				}

				if (L(quadro+"006001"+modello)!=0 && L(quadro+"006002"+modello)==0) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",quadro+"006002"+modello,"","");
				}
			} else {
				if (D(quadro+"006002"+modello)!=0) {
					DIA(d.getInf().WARNING_CONTROLLI,"4914",quadro+"006002"+modello,"","");
				}

			}


			// Row 004 column 002 goes into somma19 once per module, together with the fixed RP
			// keys of rows 005, 006 and 007.
			somma19+= L(quadro+"004002"+modello)+L("RP005002"+modello)+L("RP006002"+modello)+L("RP007001"+modello);

			for(int indriga=8;indriga<=13;indriga++) {
				riga=Util.formNum(3,indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					quadroRiga=quadro+riga;
					long codice_altri_oneri=L(quadroRiga+"001"+modello);
					long importo_altri_oneri=L(quadroRiga+"002"+modello);

					if (codice_altri_oneri!=0 && importo_altri_oneri==0) {
						DIA(d.getInf().WARNING_CONTROLLI, "1016",quadroRiga+"002"+modello,"","");
					}

					if (codice_altri_oneri==0 && importo_altri_oneri!=0) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016",quadroRiga+"001"+modello,"","");
					}

					// The loop stops only when the code equals cod, so codes outside 8 to 99 skip
					// all the per-code tallies. Codes 12, 14, 16 and 33 are never counted, so they
					// never raise 4915, but their amounts and row keys are still stored.
					for(int cod=8;cod<=99;cod++)
						if (codice_altri_oneri==(long)cod) {
							
							if (cod!=12 && cod!=14 && cod!=16 && cod!=33) {	// non controllare i codici 12,14,16 e 33
								contaCodiceSezI[cod]++;
							}
							
							if (contaCodiceSezI[cod]>1) {
								DIA(d.getInf().WARNING_CONTROLLI, "4915", quadroRiga+"001"+modello, "","");
							}
							
							// When a code appears on several rows, the key of the last one is kept
							// and controllaLimite reports on it.
							codiceCampoCodiceSezI[cod]=quadroRiga+"002"+modello;
							importoCodiceSezI[cod]+=importo_altri_oneri;
							break;
						}

					// These caps apply to each row on its own; the number of rows with codes 12,
					// 16 and 33 is checked by SezioneOneriDetraibiliFamiliari.
					if (codice_altri_oneri==12 &&
						importo_altri_oneri>786) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"1027",quadroRiga+"002"+modello, S(quadroRiga+"002"+modello), 786L);
					}

					if (codice_altri_oneri==14 &&
						importo_altri_oneri>1550) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"1027",quadroRiga+"002"+modello, S(quadroRiga+"002"+modello), 1550L);
					}

					if (codice_altri_oneri==16 &&
						importo_altri_oneri>210) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"1027",quadroRiga+"002"+modello, S(quadroRiga+"002"+modello), 210L);
					}

					if (codice_altri_oneri==33 &&
						importo_altri_oneri>632) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"1027",quadroRiga+"002"+modello, S(quadroRiga+"002"+modello), 632L);
					}

					// Each row lands in exactly one total: 71, 76, or 61 and 62 in their own
					// totals, and every other code, including 0 and codes outside 8 to 99, in
					// somma19.
					if (codice_altri_oneri==71) {
						somma30+=importo_altri_oneri;
					}
					else if (codice_altri_oneri==76) {
						somma35+=importo_altri_oneri;
					}
					else if (codice_altri_oneri==61 || codice_altri_oneri==62) {
						somma26+=importo_altri_oneri;
					}
					else {
						if (codice_altri_oneri==29) { // franchigia di 129 euro
							// Only the part above 129 counts, and never below zero: 200 adds 71,
							// 100 adds 0.
							somma19+=Math.max(0,importo_altri_oneri-129);
						}
						else {
							somma19+=importo_altri_oneri;
						}
					}

				}
			}
		}

		new CanoniLeasing(d,doc,quadro,14,S("B34")).liquida();

		// Columns 003 and 004 of row 14 are added over all modules after the leasing computation
		// for that row has run.
		somma19+= sommaCampiSuTuttiIModuli(getNumMaxMod(),quadro+"014003",quadro+"014004");

		// The cap for code 8 is 2066 minus row 007 of module 1, floored at zero: 500 gives 1566,
		// 3000 gives 0.
		controllaLimite(8,(2066-L(quadro+"007001"+"00000001"))<0 ? 0 : (2066-L(quadro+"007001"+"00000001")));
		controllaLimite(9,2582L);
		controllaLimite(10,2582L);
		if (!d.getInf().ASSISTENZA) {
			// The agricultural limit is checked only outside assistance mode, as it is built only
			// there.
			controllaLimite(11,limite_agrari);
		}

		// Counts the rows with codes 12, 16 and 33 again and checks them against the dependents
		// read from the FA data.
		SezioneOneriDetraibiliFamiliari sez = new SezioneOneriDetraibiliFamiliari(d,doc,quadro);
		sez.liquida();

		controllaLimite(15,2100L);

		// codice 15 ammesso solo con reddito di riferimento non superiore a 40.000 euro
		if (!d.getInf().ASSISTENZA && importoCodiceSezI[15]>0 && redditoRiferimentoAgevolazioni+L("RS03701400000001")>40000) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"4921",quadro,Util.format(importoCodiceSezI[15]));
		}
		controllaLimite(17,1000L);
		controllaLimite(18,2633L);
		controllaLimite(20,2066L);
		controllaLimite(21,1500L);
		controllaLimite(22,1300L);
		if (!d.getInf().ASSISTENZA) {
			// The +1 gives one unit of tolerance over the computed caps; with limite_30 at 6000,
			// 6001 passes and 6002 is reported.
			controllaLimite(24,Math.round(limite_30+1));
			controllaLimite(27,Math.round(limite_2+1));
			controllaLimite(28,Math.round(limite_30+1));
		}
		controllaLimite(29,387L);
		controllaLimite(36,530L);
		controllaLimite(38,750L);
		controllaLimite(39,1291L);
		controllaLimite(40,250L);
		controllaLimite(61,30000L);
		controllaLimite(71,30000L);
		controllaLimite(76,30000L);
		// somma 36 e 38 >750
		if (importoCodiceSezI[36]+importoCodiceSezI[38]>750) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4926", quadro, Util.format(importoCodiceSezI[36]+importoCodiceSezI[38]),"");
		}
		// somma 36, 38 e 39 >1291
		if (importoCodiceSezI[36]+importoCodiceSezI[38]+importoCodiceSezI[39]>1291) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4927", quadro, Util.format(importoCodiceSezI[36]+importoCodiceSezI[38]+importoCodiceSezI[39]),"");
		}
		// somma 20 e 61>30000
		if (importoCodiceSezI[20]+importoCodiceSezI[61]>30000) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4923", quadro, Util.format(importoCodiceSezI[20]+importoCodiceSezI[61]),"");
		}
		
		// 62: se presente, tra 30 e 30000
		if (importoCodiceSezI[62]!=0 && (importoCodiceSezI[62]< 30 || importoCodiceSezI[62]>30000)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4924", quadro, Util.format(importoCodiceSezI[62]),"");
		}
		
		// controlli campi riepilogativi

		codice=quadro+"015001"+"00000001";
		// With 015001 set to 1, the four RP fields must add up to at least 15494.
		if (L(codice)==1 && (L("RP00100100000001")+L("RP00100200000001")+L("RP00200100000001")+L("RP00300100000001")) < 15494)
			DIA(d.getInf().BLOCCANTE_NO_BP,"4931",codice,"");

		// ..campo 015002, ridotto a un quarto se 015001 e' valorizzato
		codice=quadro+"015002"+"00000001";
		if (I("RP01500100000001")==0) {
			// Example: RP001002 = 1000, RP002001 = 200 and RP003001 = 50 give max(1200 - 129, 0) +
			// 50 = 1121.
			calcolato=Math.max(L("RP00100200000001")+L("RP00200100000001")-129,0)+L("RP00300100000001");
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice,calcolato,d.getInf().CONFERMA);
		} else {
			// Here RP001001 also joins the base, and the division by 4 is on a long, so it
			// truncates: 1121 / 4 gives 280.
			calcolato=(Math.max(L("RP00100100000001")+L("RP00100200000001")+L("RP00200100000001")-129,0)+L("RP00300100000001"))/4;
			inserisciCampo(codice,calcolato);
			controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA);
		}

		// ..totale oneri al 19%
		codice=quadro+"015003"+"00000001";
		inserisciCampo(codice,somma19);
		controllaUguaglianza(codice,somma19, d.getInf().BLOCCANTE_NO_BP);

		// ..somma dei campi 015002 e 015003
		calcolato=L("RP01500200000001")+L("RP01500300000001");
		codice=quadro+"015004"+"00000001";
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// ..totale oneri codici 61 e 62
		codice=quadro+"015005"+"00000001";
		inserisciCampo(codice,somma26);
		controllaUguaglianza(codice, somma26, d.getInf().BLOCCANTE_NO_BP);

		// ..totale oneri codice 71
		codice=quadro+"015006"+"00000001";
		inserisciCampo(codice,somma30);
		controllaUguaglianza(codice, somma30, d.getInf().BLOCCANTE_NO_BP);

		// ..totale oneri codice 76
		codice=quadro+"015007"+"00000001";
		inserisciCampo(codice,somma35);
		controllaUguaglianza(codice, somma35, d.getInf().BLOCCANTE_NO_BP);


		// These stay zero unless RN row 061 exists, in which case they take the summed amounts of
		// codes 15, 24, 27, 28 and 11.
		double RP501=0, RP502=0, RP503=0, RP504=0, RP509=0;
		// se esiste riga 61 quadro RN
		if (doc.dich.esisteQuadroRiga("RN", "061")) {
			RP501 = importoCodiceSezI[15];
			RP502 = importoCodiceSezI[24];
			RP503 = importoCodiceSezI[27];
			RP504 = importoCodiceSezI[28];
			RP509 = importoCodiceSezI[11];
		}
		if (d.getInf().ASSISTENZA) { 
			// controllo ASSISTENZA
			String codice1 = "RP50100100000001";
			String codice2 = "RP50200100000001";
			String codice3 = "RP50300100000001";
			String codice4 = "RP50400100000001";
			String codice5 = "RP50900100000001";
			// Within this branch the severity always ends up as 4.
			int rcAppo = d.getInf().BLOCCANTE_NO_BP;
			if (d.getInf().ASSISTENZA) rcAppo = 4;
			// The code 15 comparison also needs the XN reference income plus RS037014 to be at
			// most 40000, as in the check on code 15 above.
			if (L(codice1)<RP501 && L( new DatiComuniIrpef(doc, "XN").redditoRiferimentoAgevolazioni)+L("RS03701400000001")<=40000) {
				DIA(rcAppo,"4971",codice1,S(codice1),RP501);
			}
			if (L(codice2)<RP502) {
				DIA(rcAppo,"4971",codice2,S(codice2),RP502);
			}
			if (L(codice3)<RP503) {
				DIA(rcAppo,"4971",codice3,S(codice3),RP503); 
			}
			if (L(codice4)<RP504) {
				DIA(rcAppo,"4971",codice4,S(codice4),RP504); 
			}
			if (L(codice5)<RP509) {
				DIA(rcAppo,"4971",codice5,S(codice5),RP509); 
			}
		}
	}


	/**
	 * Compares the summed amount for one code with its limit and reports on the last row that
	 * carried the code. An absent code sums to zero and never goes over a limit of zero or more,
	 * so the null key is not reached.
	 */
	void controllaLimite(int indice,long limite) {
		if (importoCodiceSezI[indice]>limite) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"4917", codiceCampoCodiceSezI[indice], Util.format(importoCodiceSezI[indice]), Util.format(limite));
		}	
	}
	
	/**
	 * The module count goes to the superclass; this class does not hold it itself.
	 */
	public SezioneOneriDetraibili(Trace d,ContenutoDocumento doc, String quadro, long numMaxMod) {
		super(d,doc,quadro,numMaxMod);
	}

}
