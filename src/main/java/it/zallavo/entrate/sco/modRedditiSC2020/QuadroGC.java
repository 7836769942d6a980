/*
 * Runs consistency checks on the GC section of the document after the inherited processing steps.
 * liquidaComponente first refreshes computed values through liquidaCalcolati, then lets the
 * superclass make its pass, then walks a fixed list of checks. Before each check it sets the
 * shared fields codiceCampo and calcolato, then calls an inherited controlla method with a type
 * code, a message code and a severity taken from d.getInf(). A field code is "GC" or "GN", then a
 * three-digit row, a three-digit column and a module suffix, and repeatable rows loop over modules
 * 1 to getNumMaxMod(). The inherited postliquida step closes the pass.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroGCGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroGC extends QuadroGCGenerale {

	/**
	 * The superclass constructor runs first, then usaWarning is written to the inherited field, so
	 * the field holds the value passed in here when the checks run.
	 */
	public QuadroGC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {		
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}
	
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}
	
	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		inizializzaVariabili();
	}
	
	@Override
	protected void liquidaComponente() {
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();
		
		//contr GC.1
		codiceCampo = "GC00000200000001";
		// GC.1 applies only when checkQuadroPresente reports the GC section; field GC000002 must
		// then be present, at blocking severity.
		if (checkQuadroPresente("GC"))
			controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
		
		//contr GC.2
		codiceCampo = "GC00100100000001";
		// GC.2 keeps the first field of row 001 no greater than its second field, as a blocking
		// error.
		calcolato = round(sePositivo(D("GC00100200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7057", d.getInf().BLOCCANTE_NO_BP);
		//contr GC.3
		codiceCampo = "GC00100100000001";
		// From GC.3 on, most checks compare a GC field with a GN field, and those use CONFERMA
		// rather than BLOCCANTE_NO_BP; the GN column is not always the same, for instance GC003001
		// is set against GN003003.
		calcolato = round(sePositivo(D("GN00100100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7058", d.getInf().CONFERMA);
		//contr GC.4
		codiceCampo = "GC00100200000001";
		calcolato = round(sePositivo(D("GN00100200000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7059", d.getInf().CONFERMA);
		//contr GC.5
		codiceCampo = "GC00300100000001";
		calcolato = round(sePositivo(D("GN00300300000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7060", d.getInf().CONFERMA);
		//contr GC.6
		codiceCampo = "GC00300200000001";
		calcolato = round(sePositivo(D("GN00300200000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7061", d.getInf().CONFERMA);
		//contr GC.7
		codiceCampo = "GC00300300000001";
		// GC.7 expects GC003003 to equal GC003001 plus GC003002; with 100 and 50, calcolato is
		// 150.
		calcolato = round(sePositivo(D("GC00300100000001") + D("GC00300200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7062", d.getInf().BLOCCANTE_NO_BP);
		//contr GC.8
		codiceCampo = "GC00600100000001";
		calcolato = round(sePositivo(D("GN00600100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7063", d.getInf().CONFERMA);
		//contr GC.9
		codiceCampo = "GC00600500000001";
		calcolato = round(sePositivo(D("GN00600500000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7064", d.getInf().CONFERMA);
		//contr GC .10
		codiceCampo = "GC00700100000001";
		calcolato = round(sePositivo(D("GN00700100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7065", d.getInf().CONFERMA);
		//contr GC .11
		codiceCampo = "GC00800100000001";
		calcolato = round(sePositivo(D("GN00800100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7066", d.getInf().CONFERMA);
		//contr GC .12
		codiceCampo = "GC01000100000001";
		calcolato = round(sePositivo(D("GN01000100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7067", d.getInf().CONFERMA);
		//contr GC .13
		calcolato = round(sePositivo(D("GC00700100000001")-D("GC00800100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7068", d.getInf().CONFERMA);
		//contr GC .14
		codiceCampo = "GC01100100000001";
		// GC.14 expects GC011001 to equal GC007001 minus GC008001 minus GC010001; continuing the
		// example with GC010001 at 200 gives 500.
		calcolato = round(sePositivo(D("GC00700100000001")-D("GC00800100000001")-D("GC01000100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7069", d.getInf().CONFERMA);
		//contr GC .15
		calcolato = round(sePositivo(D("GN01100100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7070", d.getInf().CONFERMA);
		//contr GC .16
		codiceCampo = "GC01500100000001";
		calcolato = round(sePositivo(D("GN01500100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7071", d.getInf().CONFERMA);
		//contr GC .17
		codiceCampo = "GC01500200000001";
		calcolato = round(sePositivo(D("GN01500200000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7072", d.getInf().CONFERMA);
		//contr GC .18
		codiceCampo = "GC01500300000001";
		calcolato = round(sePositivo(D("GN01500300000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7073", d.getInf().CONFERMA);
		//contr GC .19
		String mod = null;
		// Row 016 repeats per module: mod, built by Util.formNum from m, takes the place of the
		// fixed suffix, and checks GC.19 to GC.29 run once for each module up to getNumMaxMod().
		for(int m=1;m<=this.getNumMaxMod();m++){
			mod = Util.formNum(8,m);
			codiceCampo = "GC016002"+mod;
			//CONTR GC.19.A
			if (data1UgualeAData2(S("B63"),"31/12/2019")) {
				calcolato = 2020;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);			
			}
			//CONTR GC.19.B
			if (D("GC016001"+mod)==5) {
				calcolato = 2012;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7030", d.getInf().BLOCCANTE_NO_BP);		
			}
			
			//CONTR GC.19.C
			if ((D("GC016001"+mod)==6)||(D("GC016001"+mod)==7)) {
				calcolato = 2015;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7031", d.getInf().BLOCCANTE_NO_BP);		
			}
			
			//CONTR GC.19.D
			if (D("GC016001"+mod)==8) {
				calcolato = 2016;
				controllaUguaglianzaEIns(false, codiceCampo, "DA", calcolato, "7074", d.getInf().BLOCCANTE_NO_BP);		
			}
			
			//CONTR GC.19.E
			if (D("GC016001"+mod)==9) {
				calcolato = 2018;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7033", d.getInf().BLOCCANTE_NO_BP);		
			}
			
			//CONTR GC.20
			codiceCampo = "GC016003"+mod;
			//GC.20.A
			if (L("GC016002"+mod)==2017)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7034", d.getInf().BLOCCANTE_NO_BP, new int[] {0,2,3});

			//GC.20.B
			else if (L("GC016002"+mod)==2013)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP, new int[] {0,1});
			
			//GC.20.C
			else if (L("GC016002"+mod)>=2018)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7036", d.getInf().BLOCCANTE_NO_BP, new int[] {0,2,3,4});
			
			//GC.20.D
			else
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			
			//CONTR GC.21	
			codiceCampo = "GC016005"+mod;
			// GC.21 runs only when column 004 holds a value; column 005 must then be strictly
			// below it.
			if (checkPresente(D("GC016004"+mod))) {
				calcolato = round(sePositivo(D("GC016004"+mod)));
				controllaMinore(false, codiceCampo, "NP", calcolato, "7075", d.getInf().BLOCCANTE_NO_BP);
			}
			
			//CONTR GC.22
			codiceCampo = "GC016006"+mod;
			// GC.22 and GC.24 together tie columns 006 and 009: if either is filled, the other is
			// required.
			if (checkPresente (D("GC016009"+mod)))
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				
			//CONTR GC.23	
			codiceCampo = "GC016007"+mod;
			// GC.23 makes column 007 absent below the tested year and one of 1 to 6 at that year;
			// above it no check is made.
			if (L("GC016006"+mod)<2017)
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			else if (L("GC016006"+mod)==2017)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7076", d.getInf().BLOCCANTE_NO_BP, new int[] {1,2,3,4,5,6});
				
			//CONTR GC.24
			codiceCampo = "GC016009"+mod;
			if (checkPresente(L("GC016006"+mod)))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			
			//CONTR GC.25
			if (checkPresente(D("GC016008"+mod))) {
				calcolato = round(sePositivo(D("GC016008"+mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7077", d.getInf().BLOCCANTE_NO_BP);
			}		
			
			//CONTR GC.26
			codiceCampo = "GC016010"+mod;
			// GC.26 and GC.28 tie columns 010 and 012 the same way as 006 and 009. GC.28 also
			// requires 012 to be absent when 010 is.
			if (checkPresente(D("GC016012"+mod)))
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				
			//CONTR GC.27	
			codiceCampo = "GC016011"+mod;
			// GC.27 requires column 011 to be absent whenever column 010 is absent.
			if (checkAssente(L("GC016010"+mod)))
				controllaAssenzaEIns(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
			
			//CONTR GC.28
			codiceCampo = "GC016012"+mod;
			if (checkPresente(L("GC016010"+mod)))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			else
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			
			//CONTR GC.29
			calcolato = 3000;
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7078", d.getInf().BLOCCANTE_NO_BP);
						
		}
		
		//CONTR GC.30
		codiceCampo = "GC01700100000001";
		calcolato = round(sePositivo(D("GN01700100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7079", d.getInf().CONFERMA);
		
		//CONTR GC.31
		codiceCampo = "GC01800100000001";
		calcolato = round(sePositivo(D("GN01800100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7080", d.getInf().CONFERMA);
	
		//CONTR GC.32
		codiceCampo = "GC01800200000001";
		calcolato = round(sePositivo(D("GN01800200000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7081", d.getInf().CONFERMA);
	
		//CONTR GC.33
		codiceCampo = "GC01900100000001";
		calcolato = round(sePositivo(D("GN01900100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7082", d.getInf().CONFERMA);
	
		//CONTR GC.34
		codiceCampo = "GC02100100000001";
		calcolato = round(sePositivo(D("GN02100100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7083", d.getInf().CONFERMA);
		
		//CONTR GC.35
		codiceCampo = "GC02100200000001";
		calcolato = round(sePositivo(D("GN02100200000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7084", d.getInf().CONFERMA);
		
		//CONTR GC.36
		codiceCampo = "GC02100300000001";
		calcolato = round(sePositivo(D("GN02100300000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7085", d.getInf().CONFERMA);
		
		//CONTR GC.37
		codiceCampo = "GC02100500000001";
		// GC.37 rebuilds the total in column 005: 500 + 200 - 100 + 50 gives an expected 650.
		calcolato = round(sePositivo(D("GC02100100000001") + D("GC02100200000001") - D("GC02100300000001") + D("GC02100400000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7086", d.getInf().CONFERMA);	
		
		//CONTR GC.38
		calcolato = round(sePositivo(D("GN02100400000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7087", d.getInf().CONFERMA);	
		
		//CONTR GC.39
		codiceCampo = "GC02200100000001";
		calcolato = round(sePositivo(D("GN02200100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7088", d.getInf().CONFERMA);	
		
		//CONTR GC.40
		codiceCampo = "GC02200200000001";
		calcolato = round(sePositivo(D("GN02200200000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7089", d.getInf().CONFERMA);	
		
		//CONTR GC.41
		codiceCampo = "GC02200300000001";
		calcolato = round(sePositivo(D("GN02200300000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7090", d.getInf().CONFERMA);	
		
		//CONTR GC.42
		for(int m=1;m<=this.getNumMaxMod();m++){
			mod = Util.formNum(8,m);
			for (rigaI=27;rigaI<=29; rigaI++){
				riga = getRiga(rigaI);
				codiceCampo = "GC"+riga+"001"+mod;
				// In rows 27 to 29, once isPresenteDatoNelRigo finds any data in that row of the
				// module, columns 001 and 002 become mandatory.
				if (isPresenteDatoNelRigo("GC"+riga, mod))
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				
				codiceCampo = "GC"+riga+"002"+mod;
				if (isPresenteDatoNelRigo("GC"+riga, mod))
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				
				codiceCampo = "GC"+riga+"004"+mod;
				// Column 004 may not exceed column 005 of the same row, and this is checked even
				// when the row is empty.
				calcolato = round(sePositivo(D("GC"+riga+"005"+mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7091", d.getInf().CONFERMA);
			}
			for (rigaI=30;rigaI<=34; rigaI++){
				riga = getRiga(rigaI);
				codiceCampo = "GC"+riga+"001"+mod;
				if (isPresenteDatoNelRigo("GC"+riga, mod))
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				
				codiceCampo = "GC"+riga+"002"+mod;
				if (isPresenteDatoNelRigo("GC"+riga, mod))
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				
				codiceCampo = "GC"+riga+"003"+mod;
				if (isPresenteDatoNelRigo("GC"+riga, mod)) {
					//contr GC.44
					if (checkAssente(D("GC"+riga+"004"+mod))) {
						controllaPresenza(false, codiceCampo, "NU", d.getInf().BLOCCANTE_NO_BP);
					}	
				}
				codiceCampo = "GC"+riga+"003"+mod;
				// Column 003 must reach the value sommaCondizionata builds over rows GN30 to GN34,
				// given this row's column 001 with index 1 and column 002 with index 2.
				calcolato = round(sommaCondizionata(3,"GN30",
						"GN34",1, L("GC"+riga+"001"+mod),
						2, D("GC"+riga+"002"+mod)));
				controllaMaggioreUguale(false, codiceCampo, "NU", calcolato, "7092", d.getInf().CONFERMA);
				
				
				//contr GC.45
				codiceCampo = "GC"+riga+"004"+mod;
				if (isPresenteDatoNelRigo("GC"+riga, mod)) {
					if (checkAssente(D("GC"+riga+"003"+mod))) {
						controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
					}
				}
			}
		}
		
		//CONTR. GC.46
		codiceCampo = "GC03500100000001";
		calcolato = round(sePositivo(D("GN03500100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7093", d.getInf().CONFERMA);
		
		//CONTR. GC.47
		codiceCampo = "GC03500200000001";
		calcolato = round(sePositivo(D("GN03500200000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7094", d.getInf().CONFERMA);
		
		//CONTR. GC.48
		codiceCampo = "GC03600100000001";
		calcolato = round(sePositivo(D("GN03600100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7095", d.getInf().CONFERMA);
		
		//CONTR. GC.49
		codiceCampo = "GC03600200000001";
		calcolato = round(sePositivo(D("GN03600200000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7096", d.getInf().CONFERMA);
		
		//CONTR. GC.50
		codiceCampo = "GC03600300000001";
		calcolato = round(sePositivo(D("GN03600300000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7097", d.getInf().CONFERMA);
		
		//CONTR. GC.51
		codiceCampo = "GC03700100000001";
		calcolato = round(sePositivo(D("GN03700100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7098", d.getInf().CONFERMA);
		
		//CONTR. GC.52
		codiceCampo = "GC03700200000001";
		calcolato = round(sePositivo(D("GN03700200000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7099", d.getInf().CONFERMA);
		
		//CONTR. GC.53
		for(int m=1;m<=this.getNumMaxMod();m++){
			// GC.53 covers rows 38 to 40 of every module: a row with data needs column 001, and
			// its column 002 must lie in the range bounded by the document values B62 and B63.
			mod = Util.formNum(8,m);
			for (rigaI=38;rigaI<=40; rigaI++){
				riga = getRiga(rigaI);
				codiceCampo = "GC"+riga+"001"+mod;
				if (isPresenteDatoNelRigo("GC"+riga, mod))
					controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
				
				codiceCampo = "GC"+riga+"002"+mod;
				if (isPresenteDatoNelRigo("GC"+riga, mod))
					controllaCampoCompresoTra(false, codiceCampo, "DT", "7100", d.getInf().BLOCCANTE_NO_BP, S("B62"), S("B63"));
			}
		}

		// postliquida is called last, so it runs only after every check above has been made.
		super.postliquida();
	}
	
}
