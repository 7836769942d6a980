/*
 * Abstract base for liquidators built on Modello. The constructor stores the record B parser and
 * the Dichiarazione, then takes the model type and the year from the last five characters of the
 * concrete class name. Besides accessors for severity codes and fiscal codes, it provides checks
 * on record A and record Z that report through d.DIA and accumulate its return code. It also has a
 * routine that blanks selected record B fields. Subclasses supply liquida and getVersione.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.Modello;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.resources.RecordParser;

import java.util.Enumeration;

	public abstract class ModelloLiquidazione 
							extends Modello{

		protected int tipoFornitore=0;

		protected static final int CODGRAV=16;

		/**
		 * Severity that liquidaTRecZ passes to d.DIA for counter mismatches.
		 */
		protected static int CODWARNING=4;

		protected int codGravDatiIncoerenti;

		protected int codGravConferma;

		protected String codFiscDichiarante="";
		protected String codFiscFornitore="";
		
		/**
		 * Positions in the ctrRecords array given to liquidaTRecZ, compared with record Z fields 3
		 * and 4 respectively.
		 */
		public static final int CTR_B_INDEX = 0;
		public static final int CTR_RECVAR_INDEX = 1;
		
		protected ModelloLiquidazione() {
			// Starts with no record B parser and an empty Dichiarazione.
			this(null, new Dichiarazione());
		}
		
		protected ModelloLiquidazione(RecordParser recordB, Dichiarazione dichiarazione) {
			this.recordB = recordB;
			this.dich = dichiarazione;
			
			String modClassName = this.getClass().getName();
			// Characters -5..-3 of the fully qualified class name become TIPO_MODELLO and the last
			// two become ANNO; a name ending in "ABC12" gives "ABC" and "12".
			TIPO_MODELLO = modClassName.substring(modClassName.length()-5,modClassName.length()-2);
			ANNO = modClassName.substring(modClassName.length()-2);
		}
		
		
		public abstract int liquida();
		

		protected String getCodFiscDichiarante() {
			return codFiscDichiarante;
		}

		protected int getCodGravConferma() {
			return codGravConferma;
		}
		
		public int getCodGravDatiIncoerenti() {
			return codGravDatiIncoerenti;
		}
	
		public int getTipoFornitore() {
			return tipoFornitore;
		}
	
		public String getCodFiscFornitore() {
			return codFiscFornitore;
		}
		
		public void setCodFiscFornitore(String codFiscFornitore) {
			this.codFiscFornitore = codFiscFornitore;
		}
		
		public int liquidaTRecA() {
				int rc = 0;
				int CODGRAV24 = 24;
				
				String cfRecA;
				// When currentSystem is 2, the fiscal code reported comes from record A field 5;
				// otherwise a fixed sixteen-letter placeholder is used.
				if (BaseTelem.currentSystem==2)
					cfRecA=AS(5);
				else
					cfRecA="AAAAAAAAAAAAAAAA";
				
				
				// Because && binds tighter than ||, these are three alternatives: field 7 greater
				// than field 8, field 7 zero with field 8 positive, or both equal 1. For example,
				// 1 and 2 pass, while 2 and 1 are flagged.
				if ((AI(7)>AI(8)) ||
					 (AI(7)==0)&&(AI(8)>0) ||
					 (AI(7)==1)&&(AI(8)==1))
					rc=d.DIA(rc,
							CODGRAV24,
							cfRecA,
							"1047",
							"XXA","",
							"");
				return rc;
		}
		
		public int liquidaTRecZ(int[] ctrRecords) {
			int rc=0;
			String cfRecZ = "ZZZZZZZZZZZZZZZZ";
			
			// The two counter checks are independent, so both can fire and rc is threaded through
			// each DIA call. The int counter is widened to double for the comparison with ZD.
			if (ZD(3)!=ctrRecords[CTR_B_INDEX])
				rc = d.DIA(rc,
										CODWARNING,
										cfRecZ,
										"1018",
										"XXZ03",
				  						ZD(3),
				  						ctrRecords[CTR_B_INDEX]);
				
			if (ZD(4)!=ctrRecords[CTR_RECVAR_INDEX])
				rc = d.DIA(rc,
												CODWARNING,
												cfRecZ,
												"1018",
												"XXZ04",
						  						ZD(4),
						  						ctrRecords[CTR_RECVAR_INDEX]);
				
			return rc;
		}
		
		protected String mod(int m) {
			return Util.formNum(8,m);
		}
		
		protected int numeroModuliQuadro(String quadro) {
			return dich.maxModuliDaQuadro(quadro);
		}

		
		public void setcodGravDatiIncoerenti(int codGravDatiIncoerenti) {
			this.codGravDatiIncoerenti = codGravDatiIncoerenti;
		}

		public void setcodGravConferma(int codGravConferma) {
			this.codGravConferma = codGravConferma;
		}

		public void setcodFiscDichiarante(String codFiscDichiarante) {
			this.codFiscDichiarante = codFiscDichiarante;
		}
		
		public void setTipoFornitore(int tipoFornitore) {
			this.tipoFornitore = tipoFornitore;
		}
		
		/**
		 * Record Z fields are read by index from recordZ, which Modello provides. ZD converts them
		 * with Util.valoreDouble and ZL with Util.valoreLong.
		 */
		protected double ZD(int indice) {
	    	return Util.valoreDouble(recordZ.prendiValore(indice));
	    }
		
		protected long ZL(int indice) {
	    	return Util.valoreLong(recordZ.prendiValore(indice));
	    }
		
		protected void azzeraTRecB() {
			int i=1;

			// The enumeration only counts the fields. i is the 1-based field index used by
			// impostaValore, while getFormatoAt is 0-based, hence i-1. Fields whose format is 9 or
			// 8 are blanked.
			for(Enumeration<?> listaRecordB=recordB.elements(); listaRecordB.hasMoreElements();listaRecordB.nextElement()) {
				int controllo=getRecordBcontrolli().getFormatoAt(i-1);
				if(controllo==9 || controllo==8) recordB.impostaValore("",i);
				i++;
			}

			// When record B field 7 is non-blank and differs from the fixed code, field 4 is set
			// to "999" and field 6 to "OLD" followed by the field 7 value.
			if(!BS(7).trim().equals("") && !BS(7).trim().equals("02327910580")) {
				recordB.impostaValore("999",4);
				recordB.impostaValore("OLD"+BS(7),6);
				
			}
			
		}
		
		protected abstract String getVersione();
		
		/**
		 * Empty default that does nothing here.
		 */
		public void caricaTabellaSostituti() {} 
	}
