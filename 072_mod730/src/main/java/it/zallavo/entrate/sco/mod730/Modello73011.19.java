package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2011.Assistenza;
import it.zallavo.entrate.sco.generale2011.BaseTelem;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2011.Ristrutturazione;

public class Modello73011 extends ModelloLiquidazione implements Assistenza {

	ContenutoDocumento doc;

	private long liquidaPL11(String colonna) {

		String XC = ""; 
		String ZC = ""; 
		double comodo=0;
		// Column "001" reads the ZC/XC fields and every other column reads SC/YC, so any value
		// other than "001" is treated as the second column.
		if(colonna.equals("001"))   {ZC="ZC"; XC="XC";} else{ZC="SC";XC="YC";};
			
			comodo = 	D("PL001"+colonna+"00000001")+
				D("PL002"+colonna+"00000001")+
				D("PL003"+colonna+"00000001")+
				D("PL004"+colonna+"00000001")+
				D("PL005"+colonna+"00000001");
			// The ZC/SC amount is taken off only when it is positive and the flag on the XC/YC
			// field equals 1 exactly.
			if( F(ZC+"005001"+"00000001")>0 && F(XC+"005001"+"00000001")==1 )   {
				comodo  -= F(ZC+"005001"+"00000001");
			}

			return Math.round(comodo);
	}
	

	
	private float liquidaPL13(String colonna) {	
		float oneriDeducibili=0;
		int numMaxMod = 1;		
		String QuadroE="";
		
		if(colonna.equals("001")) {QuadroE="ED";} else{QuadroE="EC";};

		int indmod;
		String mioModello; 
		
		numMaxMod = dich.maxModuliDaQuadro(QuadroE);
		for (indmod=1;indmod<=numMaxMod;indmod++) 	{
			mioModello = mod(indmod);
			oneriDeducibili += F(QuadroE+"023002"+mioModello);
			// The 027002 amount is added only when its code field on the same module is non-zero.
			if(F(QuadroE+"027001"+mioModello)!=0) {
				oneriDeducibili += F(QuadroE+"027002"+mioModello);
			}
		}
		oneriDeducibili += F(QuadroE+"022001"+"00000001")+
							F(QuadroE+"024001"+"00000001")+
							F(QuadroE+"025001"+"00000001")+
							F(QuadroE+"026001"+"00000001");


        oneriDeducibili += F(QuadroE+"028002"+"00000001")+
							F(QuadroE+"029002"+"00000001")+
							F(QuadroE+"030002"+"00000001")+
							F(QuadroE+"031002"+"00000001")+
							F(QuadroE+"032003"+"00000001");

		return Math.round(oneriDeducibili);
	}
	
	private float liquidaPL13Aquila(String colonna) {
		float oneriDeducibili = 0;
		int numMaxMod = 1;		
		String QuadroC="";
		String QuadroE="";
		
		if(colonna.equals("001")) {QuadroC="CD"; QuadroE="ED";} else{QuadroC="CC"; QuadroE="EC";};

		String mod1="00000001";
				
		float comodo = 0;
		
		float PL011 = F("PL11A"+Util.formNum(3,colonna)+mod1);  
		
		String codice="";
		
		codice = QuadroE+"024001"; 
		float onere_24 = F(codice+mod1);
		if (onere_24> 1549){onere_24 = 1549;}
						
		codice = QuadroE+"025001";
		float onere_25 = F(codice+mod1);
		if (onere_25>7231){onere_25=7231;}
		
		numMaxMod = dich.maxModuliDaQuadro(QuadroE);
		float []cod = new float[6];
		int indmod;
		String mioModello;
		for (indmod=1;indmod<=numMaxMod;indmod++) 	{
			mioModello = Util.formNum(8,indmod);
			int codice_onere = I(QuadroE+"027001"+mioModello);
			float importo = F(QuadroE+"027002"+mioModello);
			// Only codes 1 to 5 are added, and only buckets 1 to 5 are read back below; a code of
			// 6 would write past the end of the array and throw, while 0 and negative codes are
			// ignored.
			for(int i=1;i<=cod.length;i++){
				if(codice_onere==i){
					cod[i] += importo;
				}
			}
		}
		// The test uses 3615 while the replacement value is 3165, so any amount above 3615 drops
		// to 3165 and amounts between 3165 and 3615 pass unchanged.
		if(cod[1]>3615){
			cod[1]= 3165/1;
		}
		// Bucket 2 is capped at 2% of the PL11A amount. For example, 40000 gives a cap of 800.
		comodo = Math.round(PL011 * 0.02);
		if (cod[2]>comodo){
			cod[2]=comodo;
		}

		// Bucket 3 is capped at 10% of the PL11A amount, never above 70000. For example, 40000
		// gives 4000, and 900000 gives 70000.
		comodo = Math.round(PL011 * 0.1);
		comodo = Math.min(70000,comodo);
		if (cod[3]>comodo){
			cod[3]=comodo;
		}
		

		numMaxMod = dich.maxModuliDaQuadro(QuadroE);
		for(indmod=1;indmod<=numMaxMod;indmod++) 	{
			mioModello = mod(indmod);
			oneriDeducibili += F(QuadroE+"023002"+mioModello);
		}
		
		oneriDeducibili += F(QuadroE+"022001"+"00000001")+
        				   onere_24+
		                   onere_25+
		                   F(QuadroE+"026001"+"00000001")+
		                   cod[1]+
		                   cod[2]+
                           cod[3]+
                           cod[4]+
                           cod[5]+
		                   F(QuadroE+"028002"+"00000001")+
		                   F(QuadroE+"029002"+"00000001")+
		                   F(QuadroE+"030002"+"00000001")+
		                   F(QuadroE+"031002"+"00000001")+
		                   F(QuadroE+"032003"+"00000001");

		return Math.round(oneriDeducibili);
	}
	
	
	private float[] liquidaPL28(String colonna) {
 
		

		float detraz19 = 0;
		float sommaE1_E3 = 0; 
		boolean rateizzazione =false; 
		float limite = 0;
		float totaleSpeseRateizzate = 0;
		float comodo = 0;
		float[] comodo3 = {0,0,0};
		String mod1 = "00000001";
		String mod2 = "00000002";
		String mod3 = "00000003";
		String QuadroE = "";
		if(colonna.equals("001")) {QuadroE="ED";} else{QuadroE="EC";};
		
		// On system 0, each of the first three fields counts only the part above 129, so 200 gives
		// 71 and 100 gives 0; field 003001 is always added in full.
		if(BaseTelem.currentSystem == 0) {
			float a = F(QuadroE+"001001"+mod1)>=129 ? F(QuadroE+"001001"+mod1)-129 :0;
			float b = F(QuadroE+"001002"+mod1)>=129 ? F(QuadroE+"001002"+mod1)-129 :0;
			float c = F(QuadroE+"002001"+mod1)>=129 ? F(QuadroE+"002001"+mod1)-129 :0;
			sommaE1_E3 = a+b+c+F(QuadroE+"003001"+mod1);
		}
		else sommaE1_E3 =   F(QuadroE+"001001"+mod1)+
							F(QuadroE+"001002"+mod1)+
							F(QuadroE+"002001"+mod1)+
							F(QuadroE+"003001"+mod1);
		
		// The threshold is 15494 when all three of those fields are zero and 15365 otherwise, and
		// it is compared against the sum computed above.
		if(F(QuadroE+"001001"+mod1)==0&&F(QuadroE+"001002"+mod1)==0&&F(QuadroE+"002001"+mod1)==0) {
			limite = 15494;
		}
		else {
			limite = 15365;
		}
		// Split payment needs both a non-zero flag and a sum strictly above the threshold. The
		// full amount is returned as element 1 and the sum is then quartered; for example, 20000
		// contributes 5000.
		if(F(QuadroE+"000000"+mod1)!=0 && sommaE1_E3 > limite) {
			totaleSpeseRateizzate = sommaE1_E3;
			rateizzazione = true;
		}
		else {
			totaleSpeseRateizzate = 0;
			rateizzazione = false;
		}
		
		
		if(rateizzazione) sommaE1_E3 /= 4;
		
		detraz19 += sommaE1_E3;
		if(F(QuadroE+"005000"+mod1)!=0){
			detraz19 += F(QuadroE+"005001"+mod1)/4;
		} else {
			detraz19 += F(QuadroE+"005001"+mod1);
		}
		// Each of the three 006001 modules always counts for a quarter of its value.
		detraz19 += F(QuadroE+"006001"+mod1)/4
				+ F(QuadroE+"006001"+mod2)/4
				+ F(QuadroE+"006001"+mod3)/4
				+ F(QuadroE+"007001"+mod1)
				+ F(QuadroE+"008001"+mod1)
				+ F(QuadroE+"009001"+mod1)
				+ F(QuadroE+"010001"+mod1)
				+ F(QuadroE+"011001"+mod1)
				+ F(QuadroE+"012001"+mod1)
				+ F(QuadroE+"013001"+mod1)
				+ F(QuadroE+"014001"+mod1)
				+ F(QuadroE+"015001"+mod1)
				+ F(QuadroE+"016001"+mod1)
				+ F(QuadroE+"017001"+mod1)
				+ F(QuadroE+"018001"+mod1);
		
		

		int numMaxMod = dich.maxModuliDaQuadro(QuadroE);
		int tolleranzaDetrazioni = 0;
		for (int indmod=1;indmod<=numMaxMod;indmod++){
			String modello = Util.formNum(8, indmod);

			if(F(QuadroE+"004000"+modello)!=0){
				detraz19 += F(QuadroE+"004001"+modello)/4;
			} else {
				detraz19 += F(QuadroE+"004001"+modello);
			}
			for(int indriga =19; indriga<=21;indriga++){
				String riga = Util.formNum(3, indriga);
				

				if(BaseTelem.currentSystem == 0){
					// On system 0, rows with code 29 count only the amount above 129; rows with
					// any other non-zero code count in full, and rows with code zero are skipped.
					if(F(QuadroE+riga+"001"+modello)==29)
					{
						detraz19 += F(QuadroE+riga+"002"+modello)>=129 ? F(QuadroE+riga+"002"+modello)-129 :0;
					}
					else 
					{
						if (F(QuadroE+riga+"001"+modello)!=0)
						{
							detraz19 += F(QuadroE+riga+"002"+modello);
						}
					}
				}
				else
				{
					if (F(QuadroE+riga+"001"+modello)!=0)
					{
						detraz19 += F(QuadroE+riga+"002"+modello);
					}
				}
				}

		}

		
		if(detraz19>0) tolleranzaDetrazioni=3;
		
		// Result layout: [0] is 19% of the total, rounded (for example, 1000 gives 190); [1] is
		// the split amount, or 0; [2] is 1 when payment is split and 0 otherwise.
		comodo3[0] = Math.round(detraz19 * 0.19 );
		comodo3[1] = totaleSpeseRateizzate;
		if(rateizzazione) comodo3[2] = 1;
		else comodo3[2] = 0;
		varGlob.scriviImporto("tolleranzapl018"+colonna, tolleranzaDetrazioni);
	
		return comodo3;
	}

	private float liquidaPL29(String colonna) {

		float detraz36 = 0;
		float detraz41 = 0;
		int tolleranzaDetrazioni = 0;
		
		
		String QuadroE = "";
		if(colonna.equals("001")) {QuadroE="ED";} else{QuadroE="EC";};
		
		int numMaxMod = dich.maxModuliDaQuadro(QuadroE);
		for (int indmod=1;indmod<=numMaxMod;indmod++){
			String modello = Util.formNum(8, indmod);
			for(int indriga =33; indriga<=36; indriga++) {
				String riga = Util.formNum(3, indriga);
				Ristrutturazione rigaRP;
				
				float anno = F(QuadroE+riga+"001"+modello);
				float codice = F(QuadroE+riga+"005"+modello);
				float rideterminazione = F(QuadroE+riga+"007"+modello);
				float importoSpesa = F(QuadroE+riga+"009"+modello);

				float rataCorrente = 0;
				float opzioneRateizzazione  = 0;
				float rataSpettante = 0;
				
				// Every row with a positive amount raises the tolerance by one, and a
				// re-determination raises it again, so the stored tolerance can reach 8 per row
				// set.
				if(importoSpesa>0) tolleranzaDetrazioni++;
				// Fields C, B and A are checked in that order and the first positive one wins,
				// giving 10, 5 or 3 instalments.
				if(F(QuadroE+riga+"C08"+modello)>0){
					rataCorrente = F(QuadroE+riga+"C08"+modello);
					opzioneRateizzazione = 10;
				} else if(F(QuadroE+riga+"B08"+modello)>0){
					rataCorrente = F(QuadroE+riga+"B08"+modello);
					opzioneRateizzazione = 5;
				} else if(F(QuadroE+riga+"A08"+modello)>0){
					rataCorrente = F(QuadroE+riga+"A08"+modello);
					opzioneRateizzazione = 3;
				} 
				
				rigaRP = new Ristrutturazione(doc, QuadroE, indriga, indmod);
				
				// Without a re-determination, a row with none of C, B or A set gets no instalment
				// amount.
				if(rideterminazione==0){
					if(opzioneRateizzazione!=0) rataSpettante = Math.round(importoSpesa/opzioneRateizzazione); 
				} else {
					tolleranzaDetrazioni++;
					// These cases are not exclusive; when more than one applies, the later
					// assignment overwrites the earlier one.
					if((codice==0||codice==4)&&rataCorrente==1){
						rataSpettante =rigaRP.liquida_Ristrutturazione_Caso1(QuadroE, riga, modello);
					}
					if((codice==0||codice==1)&&(rataCorrente==2||rataCorrente==3||rataCorrente==4||rataCorrente==5)){
						rataSpettante = rigaRP.liquida_Ristrutturazione_Caso2(QuadroE, riga, modello);
					}
					if(codice==2||codice==3){
						rataSpettante = rigaRP.liquida_Ristrutturazione_Caso3(QuadroE, riga, modello);
					}
				}

				// Year 2006 rows with 002 equal to 1 and 004 not equal to 3 go to the 41% total;
				// all other rows go to the 36% total.
				if(anno==2006 &&F(QuadroE+riga+"002"+modello)==1&&F(QuadroE+riga+"004"+modello)!=3){
					detraz41+=rataSpettante;
				} else {
					detraz36+=rataSpettante;
				}
			}
		}

		detraz36 = Math.round(detraz36 * 0.36);
		detraz41 = Math.round(detraz41 * 0.41);
		varGlob.scriviImporto("tolleranzapl019"+colonna, tolleranzaDetrazioni);
		return detraz36 + detraz41;
	}

	

	private float liquidaPL33(String colonna) {
		String QuadroE = (colonna.equals("001") ? "ED" : "EC");
		float rigoCod1 = 0; 
		float rigoCod2 = 0; 
		float borsa = 0;
		
		if(F(QuadroE+"043001"+"00000001")==1) {borsa = 516.46f;} else{borsa = 0;};
		
		int numMaxMod = dich.maxModuliDaQuadro(QuadroE);
		for (int indmod=1;indmod<=numMaxMod;indmod++){
			String mioModello = Util.formNum(8,indmod);
			if (F(QuadroE+"044001"+mioModello)==1) {rigoCod1 += F(QuadroE+"044002"+mioModello);}
			if (F(QuadroE+"044001"+mioModello)==2) {rigoCod2 += F(QuadroE+"044002"+mioModello);}
		}
		float impostalorda = F("PL016"+colonna+"00000001");
		// The code 2 total is capped at 30% of the PL016 amount; for example, 1000 caps it at 300.
		if (rigoCod2>impostalorda*0.3) {rigoCod2= impostalorda*0.3f;}
		
		return Math.round(borsa+rigoCod1+rigoCod2);
	}
}
