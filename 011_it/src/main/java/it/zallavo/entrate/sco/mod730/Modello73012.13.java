package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.CanoniDiLocazione;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.DetrazioniLavoro;
import it.zallavo.entrate.sco.liquidatori2012.FamiliariAcarico;
import it.zallavo.entrate.sco.liquidatori2012.ImpostaLorda;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2012.SezioneSpeseRiqualificazioneEnergetica;

public class Modello73012 extends ModelloLiquidazione implements Assistenza {
	ContenutoDocumento doc;

	/**
	 * This runs the tax calculation for one column: i equal to 1 uses the declarant prefixes, and
	 * any other value uses the second set. The result is the larger of the local return code and
	 * the one held by d.
	 */
	private int liquidaPL_CalcoloIRPEF_AltriDati(int i) {
		int rc = 0;
    	String colonna=Util.formNum(3, i);
    	float comodo=0.0f;
    	long comodoLong=0L;
       	float[] comodo3={0.0f,0.0f,0.0f};
    	String XD=i==1?"XD":"YD";
		String XC=i==1?"XC":"YC";
		String quadroFAC=i==1?"PD":"PC";
		String quadroC=i==1?"CD":"CC";
		String quadroE=i==1?"ED":"EC";
		String quadroF=i==1?"FD":"FC";
		String quadroG=i==1?"GD":"GC";
		int indmod;
		String modulo;

    	String codice="PL011"+colonna;
    	comodoLong=liquidaPL11(colonna);
    	// Both columns are always recomputed here, whatever i is; only this column's value is
    	// checked against the declared one.
    	inserisciCampo("PL01100100000001", liquidaPL11("001"));
    	inserisciCampo("PL01100200000001", liquidaPL11("002"));
    	if (L(codice+"00000001")!=comodoLong)
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,L(codice+"00000001"),comodoLong);
    	
    	codice="PL137"+colonna;
    	String RigoCedolare21="",RigoCedolare19="";
    	if (colonna.equals("001")) {
    		RigoCedolare21="A01";
    		RigoCedolare19="B01";
    	} else {
    		RigoCedolare21="A02";
    		RigoCedolare19="B02";
    	}
    	// PL137 is PL011 plus the two PL006 rows, A and B, that belong to this column.
    	comodo=F("PL011"+colonna+"00000001")
    		  +F("PL006"+RigoCedolare21+"00000001")
    		  +F("PL006"+RigoCedolare19+"00000001");
		inserisciCampo(codice+"00000001",comodo);
   		if (F(codice+"00000001")!=comodo)
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodo);
    	
    	/*
    	 * CONTINUA CALCOLO IRPEF
    	*************************/
        rc=Util.aggRc(rc,liquidaPL_DeduzioneAbitazionePrincipale(colonna));
        // The contribution step takes i rather than the column string.
        rc=Util.aggRc(rc,liquidaPL_Contributo(i));

    	codice="PL013"+colonna;
    	comodo=liquidaPL13(colonna);
    	inserisciCampo(codice+"00000001",comodo);
   		if (Math.abs(F(codice+"00000001")-comodo)>1)
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodo);

    	codice="PL014"+colonna+"00000001";
    	comodo=F("PL011"+colonna+"00000001")-F("PL012"+colonna+"00000001")-F("PL013"+colonna+"00000001");
        // Negative income is floored at zero before it is stored.
        if (comodo<0) comodo=0;
        inserisciCampo(codice,comodo);
        if (F(codice)!=comodo)
			rc=d.DIA(rc,16,codFiscDichiarante,"2118",codice,F(codice),comodo);

        codice="PL015"+colonna;
        comodo=F(XD+"001003"+"00000001");
		if (F(codice+"00000001")!=comodo)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodo);

		float frazioneGiorniPensioni=I(quadroC+"004002"+"00000001")>0?I(quadroC+"004002"+"00000001")/365.0f:0;
        ImpostaLorda il=new ImpostaLorda(d,this.doc,"PL",16,i
        		,F("PL001"+colonna+"00000001")+F("PL002"+colonna+"00000001")
        		,F("PL003"+colonna+"00000001")
        		,F("PL006"+colonna+"00000001")
        		,F("PL011"+colonna+"00000001")
        		,F("PL012"+colonna+"00000001")
        		,F("PL014"+colonna+"00000001")
        		,comodo
        		,F(XC+"005004"+"00000001")
        		,I(quadroC+"004002"+"00000001")
        		);
        il.liquida();
        
        // reddito della colonna dell'altro dichiarante
        float redditoComplessivo=F("PL137"+Util.formNum(3, 2-i+1)+"00000001");
        // This reads PL137 as inserted above, so this step must follow the PL137 insertion.
        long redditoDiRiferimento=L("PL137"+colonna+"00000001")-L("PL012"+colonna+"00000001");
        
        codice="PL021"+colonna;
        FamiliariAcarico fac=new FamiliariAcarico(d,this.doc,quadroFAC,"",true,redditoDiRiferimento);
        long detrazioneConiugeAcarico=fac.calcolaDetrazioneConiuge();
        if (redditoComplessivo>2841) detrazioneConiugeAcarico=0;
        inserisciCampo(codice+"00000001",detrazioneConiugeAcarico);
		if (Math.abs(L(codice+"00000001")-detrazioneConiugeAcarico)>1)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,L(codice+"00000001"),detrazioneConiugeAcarico);
		
		// This runs only on the first pass. It flags a spouse deduction claimed in both columns,
		// reading column 002 as it is currently stored.
		if (i==1 && L(codice+"00000001")>0 && L("PL02100200000001")>0) 
	   		rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2708",codice,"","");
		
        codice="PL022"+colonna;
        long[] detrFigliAcarico=fac.calcolaDetrazioneFigli();
        inserisciCampo(codice+"00000001",detrFigliAcarico[0]);
		if (Math.abs(detrFigliAcarico[0]-L(codice+"00000001"))>2)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,L(codice+"00000001"),detrFigliAcarico[0]);

		codice="PL023"+colonna;
        inserisciCampo(codice+"00000001",detrFigliAcarico[1]);
		if (Math.abs(detrFigliAcarico[1]-L(codice+"00000001"))>1)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,L(codice+"00000001"),detrFigliAcarico[1]);

		codice="PL024"+colonna;
		long detrAltri=fac.calcolaDetrazioneAltri();
        inserisciCampo(codice+"00000001",detrAltri);
		if (Math.abs(detrAltri-L(codice+"00000001"))>2)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,L(codice+"00000001"),detrAltri);

        // LSU income counts unless the field is exactly 1.
        boolean LSU_concorre=L(XC+"005001"+"00000001")!=1?true:false;
        DetrazioniLavoro dl=new DetrazioniLavoro(this.d,this.doc,"PL",25,redditoDiRiferimento
        			,quadroC,1,3,6,8,BS(i==1?21:87),LSU_concorre,this.verificaCondizionePerDetrazioneAltriRedditi(i),i);
        dl.liquida();

    	comodo3=liquidaPL28(colonna);
        codice="PL028"+colonna;
        inserisciCampo(codice+"00000001",comodo3[0]);
   		if (Math.abs(F(codice+"00000001")-comodo3[0])>3)
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodo3[0]);

        codice="PL136"+colonna;
        inserisciCampo(codice+"00000001",comodo3[1]);
   		if (F(codice+"00000001")!=comodo3[1])
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodo3[1]);


   		// Code 2961 is raised when quadro E has data but the third value from liquidaPL28 is zero.
   		if (F(quadroE+"000000"+"00000001")!=0 && comodo3[2]==0)
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2961",quadroE+"000000"+"00000001","","");

        
        comodo=liquidaPL29(colonna);
        codice="PL029"+colonna;
        inserisciCampo(codice+"00000001",comodo);
   		// The tolerance comes from the global table, under the key as written.
   		if (Math.abs(F(codice+"00000001")-comodo)>varGlob.ricavaImporto("tolleranzapl019"+colonna))
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodo);

   		int numMaxMod=0,totDetraz55=0;
   		numMaxMod=dich.maxModuliDaQuadro(quadroE);
   		SezioneSpeseRiqualificazioneEnergetica sezioneSpeseRiqEnerg=new SezioneSpeseRiqualificazioneEnergetica(d,doc,quadroE,numMaxMod,61,true);
   		sezioneSpeseRiqEnerg.liquida();
   		// detrazione del 55% sulla rata
   		totDetraz55=Math.round(sezioneSpeseRiqEnerg.getImportoRata()*(float)0.55);
        codice="PL030"+colonna;
        inserisciCampo(codice+"00000001",totDetraz55);
   		if (Math.abs(totDetraz55-I(codice+"00000001"))>4)
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice+"00000001",I(codice+"00000001"),totDetraz55);


        codice="PL031"+colonna;
        CanoniDiLocazione cl=new CanoniDiLocazione(d,this.doc,quadroE,71,72);
        comodo=cl.calcolaDetrazioni("PL137"+colonna+"00000001");
        inserisciCampo(codice+"00000001",comodo);
   		// The declared value is compared with the rounded deduction, allowing up to 4 units.
   		if (Math.abs(I(codice+"00000001")-Math.round(comodo))>4)
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,I(codice+"00000001"),Math.round(comodo));

        comodo=liquidaPL32(colonna);
        codice="PL032"+colonna;
        inserisciCampo(codice+"00000001",comodo);
   		if (Math.abs(F(codice+"00000001")-comodo)>1)
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodo);

        // The value is capped at 142.
        comodo=Math.min(F(quadroC+"014001"+"00000001"),142);
        codice="PL033"+colonna;
        inserisciCampo(codice+"00000001",comodo);
   		if (F(codice+"00000001")!=comodo)
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodo);

        float[] comodo2={0.0f,0.0f};
        codice="PL034"+colonna+"00000001";
        comodo=F(quadroG+"001001"+"00000001")+F(quadroG+"001002"+"00000001")-F(quadroG+"001003"+"00000001");
        if (comodo<0) comodo=0;
        inserisciCampo(codice,comodo);
        // This only flags a declared value above the sum of the G rows. The value stored here is
        // then replaced by the one from liquidaPL34_PL131_All.
        if (F(codice)>comodo)
			rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice,F(codice),comodo);
        comodo2=liquidaPL34_PL131_All(colonna);
		inserisciCampo(codice,comodo2[0]);
  		if (F(codice)!=comodo2[0])
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2118",codice,F(codice),comodo2[0]);
  		codice="PL131"+colonna+"00000001";
  		inserisciCampo(codice,comodo2[1]);
  		if (F(codice)!=comodo2[1])
  			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2118",codice,F(codice),comodo2[1]);

        codice="PL035"+colonna+"00000001";
        comodo=F(quadroG+"007001"+"00000001")-F(quadroG+"007002"+"00000001");
        if (comodo<0) comodo=0;
        if (F(codice)>comodo)
			rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice,F(codice),comodo);
        comodo2=liquidaPL35_PL132_All(colonna);
		inserisciCampo(codice,comodo2[0]);
  		if (F(codice)!=comodo2[0])
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2118",codice,F(codice),comodo2[0]);
  		codice="PL132"+colonna+"00000001";
  		inserisciCampo(codice,comodo2[1]);
  		if (F(codice)!=comodo2[1])
  			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2118",codice,F(codice),comodo2[1]);

  		comodo2=liquidaPL36_PL134_All(colonna);
		codice="PL036"+colonna+"00000001";
  		inserisciCampo(codice,comodo2[0]);
		if (F(codice)!=comodo2[0])
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2118",codice,F(codice),comodo2[0]);
		codice="PL134"+colonna+"00000001";
		inserisciCampo(codice,comodo2[1]);
  		if (F(codice)!=comodo2[1])
  			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2118",codice,F(codice),comodo2[1]);

  		comodo2=liquidaPL37_PL135_All(colonna);
  		codice="PL037"+colonna+"00000001";
  		inserisciCampo(codice,comodo2[0]);
  		if (F(codice)!=comodo2[0])
  			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2118",codice,F(codice),comodo2[0]);

  		codice="PL135"+colonna+"00000001";
  		inserisciCampo(codice,comodo2[1]);
  		if (F(codice)!=comodo2[1])
  			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2118",codice,F(codice),comodo2[1]);


  		codice="PL038"+colonna+"00000001";
  		inserisciCampo(codice,totDetrCred(colonna));
  		if (F(codice)!=totDetrCred(colonna))
  			rc=d.DIA(rc,16,codFiscDichiarante,"2836",codice,F(codice),totDetrCred(colonna));

  		codice="PL051"+colonna+"00000001";
        long impostaNetta=L("PL016"+colonna+"00000001")-L("PL038"+colonna+"00000001");
        // Net tax never goes below zero.
        impostaNetta=impostaNetta<0?0:impostaNetta;
        inserisciCampo(codice,impostaNetta);
  		if (L(codice)!=impostaNetta)
			rc=d.DIA(rc,16,codFiscDichiarante,"1018",codice,F(codice),impostaNetta);

  		numMaxMod=dich.maxModuliDaQuadro(quadroG);
  		int totCreditoAbruzzoAltri=0,rate;
		for (indmod=1;indmod<=numMaxMod;indmod++) {
			modulo=mod(indmod);
			// Only modules whose instalment count is 5 or 10 count here. Each adds its amount
			// divided by that count, rounded per module; for example, 1000 over 10 instalments
			// adds 100.
			if ((rate=I(quadroG+"006004"+modulo))==5 || rate==10) {
	   			totCreditoAbruzzoAltri+=Math.round(F(quadroG+"006005"+modulo)/rate);
				}
			}
        // The credit is capped at the net tax in PL051.
        comodo=Math.min(totCreditoAbruzzoAltri,I("PL051"+colonna+"00000001"));
        
        int tolleranza=0;
        // If the credit exceeds the net tax, PL052 is the net tax exactly, so no tolerance
        // applies. Otherwise each module adds one unit of rounding slack, plus one more when the
        // declared value is below the computed one.
        tolleranza=totCreditoAbruzzoAltri>I("PL051"+colonna+"00000001")?0:numMaxMod;	    
		codice="PL052"+colonna+"00000001";
        inserisciCampo(codice,comodo);
        if (I(codice)<comodo) tolleranza+=1;
		if (Math.abs(I(codice)-comodo)>tolleranza)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		
		numMaxMod=dich.maxModuliDaQuadro(quadroG);
		int totCreditoAbruzzoCasa=0;
		for (indmod=1;indmod<=numMaxMod;indmod++) {
			modulo=mod(indmod);
				// Each module's amount is spread over 20 instalments and rounded on its own; for
				// example, 2000 adds 100. The compound add at the next line narrows the float
				// total back to int.
				totCreditoAbruzzoCasa+=Math.round(F(quadroG+"005003"+modulo)/20);
		}
		totCreditoAbruzzoCasa+=F(quadroG+"005004"+"00000001");
		// la parte di credito che eccede la capienza passa in PL133
		int PL053,PL133,capienza=I("PL051"+colonna+"00000001")-I("PL052"+colonna+"00000001"),tolleranza053,tolleranza133;
        tolleranza053=tolleranza133=numMaxMod;
		if (capienza<0) capienza=0;
		if (capienza>=totCreditoAbruzzoCasa) {
			PL053=totCreditoAbruzzoCasa;
			PL133=0;
			tolleranza133=0;
		} else {
			PL053=capienza;
			PL133=totCreditoAbruzzoCasa-capienza;
			tolleranza053=0;
		}
		if (PL133<0) PL133=0;
		codice="PL053"+colonna+"00000001";
		inserisciCampo(codice,PL053);
        if (Math.abs(I(codice)-PL053)>tolleranza053)
        	rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),PL053);

		codice="PL133"+colonna+"00000001";
		inserisciCampo(codice,PL133);
        if (Math.abs(I(codice)-PL133)>tolleranza133)
        	rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),PL133);

        rc=Util.aggRc(rc,liquidaPL54(colonna));

		inserisciCampo("PL055"+colonna+"00000001",F(quadroG+"002001"+"00000001"));
		if (F("PL055"+colonna+"00000001")!=F(quadroG+"002001"+"00000001"))
			rc=d.DIA(rc,16,codFiscDichiarante,"1017","PL055"+colonna+"00000001",F("PL055"+colonna+"00000001"),F(quadroG+"002001"+"00000001"));

		codice="PL056"+colonna;
		comodo=liquidaPL56(colonna);
        inserisciCampo(codice+"00000001",comodo);
   		if (Math.abs(F(codice+"00000001")-comodo)>1)
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodo);

        codice="PL057"+colonna;
        // There is no floor here, so the result can be negative when the credits and residuals
        // exceed PL051.
        comodo=F("PL051"+colonna+"00000001")-(F("PL052"+colonna+"00000001")+F("PL053"+colonna+"00000001")+F("PL054"+colonna+"00000001")+F("PL055"+colonna+"00000001")+F("PL056"+colonna+"00000001")+calcolaResiduoDetrazioniRigo31(i)[0]+calcolaResiduoDetrazioniRigoFigliAcarico(i));
        inserisciCampo(codice+"00000001",comodo);
   		if (F(codice+"00000001")!=comodo) 
   			rc=d.DIA(rc,16,codFiscDichiarante,"1018",codice+"00000001",F(codice+"00000001"),comodo);
   		
   		// Column 003 is filled only on the second pass, so both columns must already hold PL057
   		// when this is called with i equal to 2.
   		if (i==2) inserisciCampo("PL05700300000001",I("PL05700100000001")+I("PL05700200000001"));

   		
   		codice="PL058"+colonna;
		comodo=F(quadroF+"003001"+"00000001")-F(quadroF+"003002"+"00000001")+(F(quadroF+"003003"+"00000001")-F(quadroF+"003004"+"00000001"));
		inserisciCampo(codice+"00000001",comodo);
   		if (F(codice+"00000001")!=comodo)
   			rc=d.DIA(rc,16,codFiscDichiarante,"1018",codice+"00000001",F(codice+"00000001"),comodo);
        
        codice="PL059"+colonna;
        comodo=F(quadroF+"001001"+"00000001")+F(quadroF+"001002"+"00000001")-F(quadroF+"001003"+"00000001");
        // Unlike PL058, this row is floored at zero.
        comodo=comodo<0?0:comodo;
        inserisciCampo(codice+"00000001",comodo);
   		if (F(codice+"00000001")!=comodo)
   			rc=d.DIA(rc,16,codFiscDichiarante,"1018",codice+"00000001",F(codice+"00000001"),comodo);
        
        codice="PL060"+colonna;
        comodo=F(quadroF+"012001"+"00000001")+F(quadroF+"012002"+"00000001");
        
        inserisciCampo(codice+"00000001",comodo);
   		if (F(codice+"00000001")!=comodo)
   			rc=d.DIA(rc,16,codFiscDichiarante,"1018",codice+"00000001",F(codice+"00000001"),comodo);

        // With ASSISTENZA set, both columns are filled on every call, not only this column.
        if (d.getInf().ASSISTENZA) {
			this.liquidaPLAssistenzaCreditiEsteri("001");
			this.liquidaPLAssistenzaCreditiEsteri("002");
        }

        rc=Util.aggRc(rc,liquidaPL_Crediti_Esteri(colonna));
		
		return Math.max(rc,d.restituisciRC());
	}
	
}
