package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the it.mef.talvalix.isa.lib.xml.modello.v1
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Every element name below shares one namespace; a QName differing in namespace or local part
	 * would no longer match the declarations in the XmlElementDecl annotations, and JAXB would not
	 * recognize the element.
	 */
	private final static QName _Textarea_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "textarea");
	private final static QName _Controllo_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "controllo");
	private final static QName _Textfield_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "textfield");
	/**
	 * The local parts keep the schema's camel case exactly, since XML names are case sensitive and
	 * "columnconstraints" would be a different element.
	 */
	private final static QName _ColumnConstraints_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1",
			"columnConstraints");
	private final static QName _Ateco_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "ateco");
	private final static QName _Quadri_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "quadri");
	private final static QName _Gap_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "gap");
	private final static QName _RowConstraints_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1",
			"rowConstraints");
	private final static QName _CellElement_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "cellElement");
	/**
	 * gridColumnConstraints and gridRowConstraints are two distinct element names bound to the
	 * same GridConstraintsType, so the type alone cannot tell which element an instance came from.
	 */
	private final static QName _GridColumnConstraints_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1",
			"gridColumnConstraints");
	private final static QName _Checkbox_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "checkbox");
	private final static QName _Cell_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "cell");
	private final static QName _Parametro_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "parametro");
	private final static QName _Form_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "form");
	private final static QName _ElementoIntervallo_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1",
			"elementoIntervallo");
	private final static QName _Legame_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "legame");
	private final static QName _Row_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "row");
	private final static QName _Include_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "include");
	private final static QName _Valori_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "valori");
	private final static QName _Titolo_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "titolo");
	private final static QName _Label_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "label");
	private final static QName _Hbox_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "hbox");
	private final static QName _ElementoFile_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1",
			"elementoFile");
	private final static QName _ElementoSingolo_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1",
			"elementoSingolo");
	private final static QName _ConfigControllo_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1",
			"configControllo");
	private final static QName _Forms_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "forms");
	private final static QName _Attivita_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "attivita");
	private final static QName _GridRowConstraints_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1",
			"gridRowConstraints");
	private final static QName _Elemento_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "elemento");
	private final static QName _Esito_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "esito");
	private final static QName _Grid_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "grid");
	private final static QName _Tag_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "tag");
	private final static QName _Modello_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "modello");
	private final static QName _Campi_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "campi");
	private final static QName _Combobox_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "combobox");
	private final static QName _Model_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "model");
	/**
	 * The element altriDati is bound to ModelsType, not to a type named after the element, so its
	 * factory method takes and returns ModelsType.
	 */
	private final static QName _AltriDati_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "altriDati");
	private final static QName _Precalcolate_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "precalcolate");
	private final static QName _Controlli_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "controlli");
	private final static QName _Children_QNAME = new QName(
			"http://www.talvalix.it/entrate/frontend/isa/modello/v1", "children");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: it.mef.talvalix.isa.lib.xml.modello.v1
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link ModelType }
	 * 
	 */
	public ModelType createModelType() {
		// Each createXxxType method returns a fresh, unpopulated instance; callers fill it through
		// setters before marshalling.
		return new ModelType();
	}

	/**
	 * Create an instance of {@link ComboboxType }
	 * 
	 */
	public ComboboxType createComboboxType() {
		return new ComboboxType();
	}

	/**
	 * Create an instance of {@link CellElementType }
	 * 
	 */
	public CellElementType createCellElementType() {
		return new CellElementType();
	}

	/**
	 * Create an instance of {@link CampiType }
	 * 
	 */
	public CampiType createCampiType() {
		return new CampiType();
	}

	/**
	 * Create an instance of {@link TagType }
	 * 
	 */
	public TagType createTagType() {
		return new TagType();
	}

	/**
	 * Create an instance of {@link ModelloType }
	 * 
	 */
	public ModelloType createModelloType() {
		return new ModelloType();
	}

	/**
	 * Create an instance of {@link ChildrenType }
	 * 
	 */
	public ChildrenType createChildrenType() {
		return new ChildrenType();
	}

	/**
	 * Create an instance of {@link ControlliType }
	 * 
	 */
	public ControlliType createControlliType() {
		return new ControlliType();
	}

	/**
	 * Create an instance of {@link PrecalcolateType }
	 * 
	 */
	public PrecalcolateType createPrecalcolateType() {
		return new PrecalcolateType();
	}

	/**
	 * Create an instance of {@link ModelsType }
	 * 
	 */
	public ModelsType createModelsType() {
		// ModelsType has no element of its own name here; it is reached through the altriDati
		// element.
		return new ModelsType();
	}

	/**
	 * Create an instance of {@link ElementoSingoloType }
	 * 
	 */
	public ElementoSingoloType createElementoSingoloType() {
		return new ElementoSingoloType();
	}

	/**
	 * Create an instance of {@link ElementoType }
	 * 
	 */
	public ElementoType createElementoType() {
		return new ElementoType();
	}

	/**
	 * Create an instance of {@link ConfigControlloType }
	 * 
	 */
	public ConfigControlloType createConfigControlloType() {
		return new ConfigControlloType();
	}

	/**
	 * Create an instance of {@link ElementoFileType }
	 * 
	 */
	public ElementoFileType createElementoFileType() {
		return new ElementoFileType();
	}

	/**
	 * Create an instance of {@link HboxType }
	 * 
	 */
	public HboxType createHboxType() {
		return new HboxType();
	}

	/**
	 * Create an instance of {@link EsitoType }
	 * 
	 */
	public EsitoType createEsitoType() {
		return new EsitoType();
	}

	/**
	 * Create an instance of {@link GridType }
	 * 
	 */
	public GridType createGridType() {
		return new GridType();
	}

	/**
	 * Create an instance of {@link AttivitaType }
	 * 
	 */
	public AttivitaType createAttivitaType() {
		return new AttivitaType();
	}

	/**
	 * Create an instance of {@link GridConstraintsType }
	 * 
	 */
	public GridConstraintsType createGridConstraintsType() {
		// One GridConstraintsType serves both the column and the row grid constraint elements.
		return new GridConstraintsType();
	}

	/**
	 * Create an instance of {@link FormsType }
	 * 
	 */
	public FormsType createFormsType() {
		return new FormsType();
	}

	/**
	 * Create an instance of {@link LegameType }
	 * 
	 */
	public LegameType createLegameType() {
		return new LegameType();
	}

	/**
	 * Create an instance of {@link ElementoIntervalloType }
	 * 
	 */
	public ElementoIntervalloType createElementoIntervalloType() {
		return new ElementoIntervalloType();
	}

	/**
	 * Create an instance of {@link FormType }
	 * 
	 */
	public FormType createFormType() {
		return new FormType();
	}

	/**
	 * Create an instance of {@link ParametroType }
	 * 
	 */
	public ParametroType createParametroType() {
		return new ParametroType();
	}

	/**
	 * Create an instance of {@link CellType }
	 * 
	 */
	public CellType createCellType() {
		return new CellType();
	}

	/**
	 * Create an instance of {@link LabelType }
	 * 
	 */
	public LabelType createLabelType() {
		return new LabelType();
	}

	/**
	 * Create an instance of {@link TitoloType }
	 * 
	 */
	public TitoloType createTitoloType() {
		return new TitoloType();
	}

	/**
	 * Create an instance of {@link RowType }
	 * 
	 */
	public RowType createRowType() {
		return new RowType();
	}

	/**
	 * Create an instance of {@link ValoriType }
	 * 
	 */
	public ValoriType createValoriType() {
		return new ValoriType();
	}

	/**
	 * Create an instance of {@link IncludeType }
	 * 
	 */
	public IncludeType createIncludeType() {
		return new IncludeType();
	}

	/**
	 * Create an instance of {@link ControlloType }
	 * 
	 */
	public ControlloType createControlloType() {
		return new ControlloType();
	}

	/**
	 * Create an instance of {@link TextfieldType }
	 * 
	 */
	public TextfieldType createTextfieldType() {
		return new TextfieldType();
	}

	/**
	 * Create an instance of {@link TextareaType }
	 * 
	 */
	public TextareaType createTextareaType() {
		return new TextareaType();
	}

	/**
	 * Create an instance of {@link CheckboxType }
	 * 
	 */
	public CheckboxType createCheckboxType() {
		return new CheckboxType();
	}

	/**
	 * Create an instance of {@link RowConstraintsType }
	 * 
	 */
	public RowConstraintsType createRowConstraintsType() {
		return new RowConstraintsType();
	}

	/**
	 * Create an instance of {@link QuadriType }
	 * 
	 */
	public QuadriType createQuadriType() {
		return new QuadriType();
	}

	/**
	 * Create an instance of {@link AtecoType }
	 * 
	 */
	public AtecoType createAtecoType() {
		return new AtecoType();
	}

	/**
	 * Create an instance of {@link ColumnConstraintsType }
	 * 
	 */
	public ColumnConstraintsType createColumnConstraintsType() {
		return new ColumnConstraintsType();
	}

	/**
	 * Create an instance of {@link GapType }
	 * 
	 */
	public GapType createGapType() {
		return new GapType();
	}

	/**
	 * Create an instance of {@link ModelCellType }
	 * 
	 */
	public ModelCellType createModelCellType() {
		// ModelCellType and FieldCellType have factory methods but no element declaration or QName
		// in this registry, so they appear only as the type of content inside other elements.
		return new ModelCellType();
	}

	/**
	 * Create an instance of {@link FieldCellType }
	 * 
	 */
	public FieldCellType createFieldCellType() {
		return new FieldCellType();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link TextareaType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "textarea", substitutionHeadNamespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", substitutionHeadName = "cellElement")
	public JAXBElement<TextareaType> createTextarea(TextareaType value) {
		// textarea is declared as a substitute for cellElement, so wherever the schema allows
		// cellElement, a textarea element may appear and unmarshals to TextareaType. The null
		// scope makes it a global element declaration.
		return new JAXBElement<TextareaType>(_Textarea_QNAME, TextareaType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ControlloType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "controllo")
	public JAXBElement<ControlloType> createControllo(ControlloType value) {
		// The scope argument is null in every wrapper, so each element is global and not tied to
		// an enclosing class.
		return new JAXBElement<ControlloType>(_Controllo_QNAME, ControlloType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link TextfieldType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "textfield", substitutionHeadNamespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", substitutionHeadName = "cellElement")
	public JAXBElement<TextfieldType> createTextfield(TextfieldType value) {
		// textfield belongs to the cellElement substitution group; textarea, textfield, gap,
		// checkbox, label, hbox and combobox all share that head.
		return new JAXBElement<TextfieldType>(_Textfield_QNAME, TextfieldType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ColumnConstraintsType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "columnConstraints")
	public JAXBElement<ColumnConstraintsType> createColumnConstraints(ColumnConstraintsType value) {
		return new JAXBElement<ColumnConstraintsType>(_ColumnConstraints_QNAME, ColumnConstraintsType.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link AtecoType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "ateco")
	public JAXBElement<AtecoType> createAteco(AtecoType value) {
		return new JAXBElement<AtecoType>(_Ateco_QNAME, AtecoType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link QuadriType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "quadri")
	public JAXBElement<QuadriType> createQuadri(QuadriType value) {
		return new JAXBElement<QuadriType>(_Quadri_QNAME, QuadriType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link GapType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "gap", substitutionHeadNamespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", substitutionHeadName = "cellElement")
	public JAXBElement<GapType> createGap(GapType value) {
		// gap is also a member of the cellElement group, so a cell can hold a gap in any position
		// where it accepts a cellElement.
		return new JAXBElement<GapType>(_Gap_QNAME, GapType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link RowConstraintsType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "rowConstraints")
	public JAXBElement<RowConstraintsType> createRowConstraints(RowConstraintsType value) {
		return new JAXBElement<RowConstraintsType>(_RowConstraints_QNAME, RowConstraintsType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link CellElementType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "cellElement")
	public JAXBElement<CellElementType> createCellElement(CellElementType value) {
		// cellElement is the head of the substitution group; its members are chosen by element
		// name and keep their own concrete types when unmarshalled.
		return new JAXBElement<CellElementType>(_CellElement_QNAME, CellElementType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link GridConstraintsType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "gridColumnConstraints")
	public JAXBElement<GridConstraintsType> createGridColumnConstraints(GridConstraintsType value) {
		// The QName picks the element name on output, so for the same GridConstraintsType value
		// this method writes gridColumnConstraints and createGridRowConstraints writes
		// gridRowConstraints.
		return new JAXBElement<GridConstraintsType>(_GridColumnConstraints_QNAME, GridConstraintsType.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link CheckboxType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "checkbox", substitutionHeadNamespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", substitutionHeadName = "cellElement")
	public JAXBElement<CheckboxType> createCheckbox(CheckboxType value) {
		return new JAXBElement<CheckboxType>(_Checkbox_QNAME, CheckboxType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CellType }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "cell")
	public JAXBElement<CellType> createCell(CellType value) {
		return new JAXBElement<CellType>(_Cell_QNAME, CellType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ParametroType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "parametro")
	public JAXBElement<ParametroType> createParametro(ParametroType value) {
		return new JAXBElement<ParametroType>(_Parametro_QNAME, ParametroType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link FormType }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "form")
	public JAXBElement<FormType> createForm(FormType value) {
		return new JAXBElement<FormType>(_Form_QNAME, FormType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ElementoIntervalloType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "elementoIntervallo", substitutionHeadNamespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", substitutionHeadName = "elemento")
	public JAXBElement<ElementoIntervalloType> createElementoIntervallo(ElementoIntervalloType value) {
		// elementoIntervallo substitutes for the head element elemento, as do elementoFile and
		// elementoSingolo; code that reads elemento content may therefore receive any of these
		// three.
		return new JAXBElement<ElementoIntervalloType>(_ElementoIntervallo_QNAME, ElementoIntervalloType.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link LegameType }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "legame")
	public JAXBElement<LegameType> createLegame(LegameType value) {
		return new JAXBElement<LegameType>(_Legame_QNAME, LegameType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RowType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "row")
	public JAXBElement<RowType> createRow(RowType value) {
		return new JAXBElement<RowType>(_Row_QNAME, RowType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link IncludeType }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "include")
	public JAXBElement<IncludeType> createInclude(IncludeType value) {
		return new JAXBElement<IncludeType>(_Include_QNAME, IncludeType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ValoriType }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "valori")
	public JAXBElement<ValoriType> createValori(ValoriType value) {
		return new JAXBElement<ValoriType>(_Valori_QNAME, ValoriType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link TitoloType }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "titolo")
	public JAXBElement<TitoloType> createTitolo(TitoloType value) {
		return new JAXBElement<TitoloType>(_Titolo_QNAME, TitoloType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link LabelType }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "label", substitutionHeadNamespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", substitutionHeadName = "cellElement")
	public JAXBElement<LabelType> createLabel(LabelType value) {
		// label joins the cellElement substitution group in the same way as the other input
		// elements.
		return new JAXBElement<LabelType>(_Label_QNAME, LabelType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link HboxType }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "hbox", substitutionHeadNamespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", substitutionHeadName = "cellElement")
	public JAXBElement<HboxType> createHbox(HboxType value) {
		// hbox is a member of the cellElement group, so a cell element may itself be a horizontal
		// box element.
		return new JAXBElement<HboxType>(_Hbox_QNAME, HboxType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ElementoFileType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "elementoFile", substitutionHeadNamespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", substitutionHeadName = "elemento")
	public JAXBElement<ElementoFileType> createElementoFile(ElementoFileType value) {
		// elementoFile is one of the three substitutes for elemento.
		return new JAXBElement<ElementoFileType>(_ElementoFile_QNAME, ElementoFileType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ElementoSingoloType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "elementoSingolo", substitutionHeadNamespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", substitutionHeadName = "elemento")
	public JAXBElement<ElementoSingoloType> createElementoSingolo(ElementoSingoloType value) {
		// elementoSingolo is one of the three substitutes for elemento.
		return new JAXBElement<ElementoSingoloType>(_ElementoSingolo_QNAME, ElementoSingoloType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ConfigControlloType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "configControllo")
	public JAXBElement<ConfigControlloType> createConfigControllo(ConfigControlloType value) {
		return new JAXBElement<ConfigControlloType>(_ConfigControllo_QNAME, ConfigControlloType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link FormsType }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "forms")
	public JAXBElement<FormsType> createForms(FormsType value) {
		return new JAXBElement<FormsType>(_Forms_QNAME, FormsType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link AttivitaType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "attivita")
	public JAXBElement<AttivitaType> createAttivita(AttivitaType value) {
		return new JAXBElement<AttivitaType>(_Attivita_QNAME, AttivitaType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link GridConstraintsType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "gridRowConstraints")
	public JAXBElement<GridConstraintsType> createGridRowConstraints(GridConstraintsType value) {
		// This uses the same GridConstraintsType as gridColumnConstraints; only the QName sets the
		// element name that is written.
		return new JAXBElement<GridConstraintsType>(_GridRowConstraints_QNAME, GridConstraintsType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ElementoType }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "elemento")
	public JAXBElement<ElementoType> createElemento(ElementoType value) {
		// elemento is the head of the substitution group for elementoIntervallo, elementoFile and
		// elementoSingolo.
		return new JAXBElement<ElementoType>(_Elemento_QNAME, ElementoType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link EsitoType }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "esito")
	public JAXBElement<EsitoType> createEsito(EsitoType value) {
		return new JAXBElement<EsitoType>(_Esito_QNAME, EsitoType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GridType }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "grid")
	public JAXBElement<GridType> createGrid(GridType value) {
		return new JAXBElement<GridType>(_Grid_QNAME, GridType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link TagType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "tag")
	public JAXBElement<TagType> createTag(TagType value) {
		return new JAXBElement<TagType>(_Tag_QNAME, TagType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ModelloType }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "modello")
	public JAXBElement<ModelloType> createModello(ModelloType value) {
		return new JAXBElement<ModelloType>(_Modello_QNAME, ModelloType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CampiType }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "campi")
	public JAXBElement<CampiType> createCampi(CampiType value) {
		return new JAXBElement<CampiType>(_Campi_QNAME, CampiType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ComboboxType }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "combobox", substitutionHeadNamespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", substitutionHeadName = "cellElement")
	public JAXBElement<ComboboxType> createCombobox(ComboboxType value) {
		// combobox is the last member of the cellElement substitution group declared here.
		return new JAXBElement<ComboboxType>(_Combobox_QNAME, ComboboxType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ModelType }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "model")
	public JAXBElement<ModelType> createModel(ModelType value) {
		return new JAXBElement<ModelType>(_Model_QNAME, ModelType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ModelsType }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "altriDati")
	public JAXBElement<ModelsType> createAltriDati(ModelsType value) {
		// The wrapper uses the altriDati element name with ModelsType content; renaming either
		// side would break the binding to the schema.
		return new JAXBElement<ModelsType>(_AltriDati_QNAME, ModelsType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link PrecalcolateType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "precalcolate")
	public JAXBElement<PrecalcolateType> createPrecalcolate(PrecalcolateType value) {
		return new JAXBElement<PrecalcolateType>(_Precalcolate_QNAME, PrecalcolateType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ControlliType }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "controlli")
	public JAXBElement<ControlliType> createControlli(ControlliType value) {
		return new JAXBElement<ControlliType>(_Controlli_QNAME, ControlliType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ChildrenType }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", name = "children")
	public JAXBElement<ChildrenType> createChildren(ChildrenType value) {
		return new JAXBElement<ChildrenType>(_Children_QNAME, ChildrenType.class, null, value);
	}

}
