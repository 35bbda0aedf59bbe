package com.H.h.H.dialog;

import com.norsarix.bridge.AccountInfo;
import com.norsarix.bridge.Messages2;
import com.norsarix.bridge.PluginInfo;
import com.H.h.H.license.ConsentSource;
import com.norsarix.bridge.task.EventSource;
import com.norsarix.bridge.task.EventSourceImpl;
import com.plugin.account.model.AssetData;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.newui.PluginLogoApi;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBCheckBox;
import com.intellij.ui.components.JBList;
import com.intellij.ui.components.JBScrollPane;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.Nullable;

public final class PluginsPanel extends JPanel implements Disposable
{
    private static int defaultWidth()
    {
        return JBUI.scale( 250 );
    }
    
    final JList<AccountInfo> pluginList;
    private final Box detailBox = JBBox.createHorizontalBox();
    private final Map<AccountInfo, PluginDetailPanel> pluginPanels;
    final StatusListener statusListener;
    final Config registry;
    private final PluginListModel listModel;
    
    public PluginsPanel( final Config registry, final long key, StatusListener statusListener )
    {
        super( new BorderLayout() );
        
        this.registry = registry;
        this.statusListener = statusListener;
        this.listModel = new PluginListModel( registry, key ^ 0x7B3DE1711828L );
        
        List<IdeaPluginDescriptor> plugins = LicenseHelper.getLicensedPlugins();
        if ( !plugins.isEmpty() )
        {
            // the default product entry opens the dependency selection
            final long initKey = key ^ 0x8FBB0134BF3L;
            this.listModel.init( (char) ( initKey >>> 48 ), (int) ( initKey << 16 >>> 32 ), LicenseHelper.defaultProduct, (int) ( initKey << 48 >>> 48 ) );
        }
        
        final PluginCellRenderer renderer = new PluginCellRenderer( key ^ 0x57FA0A054D1FL, registry );
        
        final JList<AccountInfo> pluginList = createPluginList( this.listModel, renderer, key ^ 0x711A11082719L );
        this.pluginList = pluginList;
        
        final EventSourceImpl pluginListEventSource = new EventSourceImpl( registry.getExecutor(), ConsentSource.OTHER );
        
        this.pluginPanels = createPanelMap( key ^ 0xE36E8CFBE8BL, registry, pluginListEventSource );
        
        
        // left scroll pane
        final JScrollPane scrollPane = new JBScrollPane( pluginList );
        scrollPane.setBorder( null );
        scrollPane.setHorizontalScrollBarPolicy( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
        
        final long linkKey = key ^ 0x60756C6D4936L;
        final JComponent link = new ConsentLink( pluginListEventSource, (char) ( linkKey >>> 48 ), (int) ( linkKey << 16 >>> 32 ), (int) ( linkKey << 48 >>> 48 ) );
        link.setOpaque( false );
        link.setBorder( JBUI.Borders.empty( 10 ) );
        
        final JPanel leftPanel = new JPanel( new BorderLayout() );
        leftPanel.setBackground( UIUtil.getListBackground() );
        leftPanel.add( scrollPane, decodeString( 1684118430 + 22119, 1684118430 - 5817, (int) key ) );
        leftPanel.add( link, decodeString( 1684118430 + 22118, -1684118430 - 23138, (int) key ) );
        
        pluginList.addListSelectionListener( $ ->
        {
            AccountInfo item = pluginList.getSelectedValue();
            if ( item == null )
            {
                pluginList.setSelectedIndex( 0 );
            }
            else
            {
                if ( item == LicenseHelper.defaultProduct )
                	this.buildDependencyBoxes( 107620301818047L ^ 0x5A3AF2631886L );
                else
                    showPanelFor( item, 107620301818047L ^ 0x7772320425B3L );
            }
        } );
        
        
        
        this.detailBox.setBorder( JBUI.Borders.customLine( JBColor.border(), 0, 1, 0, 0 ) );
        
        add( leftPanel, decodeString( 1684118430 + 22121, 1684118430 + 285, (int) key ) );
        add( this.detailBox, decodeString( 1684118430 + 22120, -1684118430 - -985, (int) key ) );
        
        AccountInfo account = registry.getDefaultAccount();
        if( account == null )
        {
            pluginList.setSelectedIndex( 0 );
        }
        else
        {
            pluginList.setSelectedValue( account, true );
        }
        refreshStatus( key ^ 0x27AE58C16C60L );
        attachListener( key ^ 0x274A1DB24AAEL, pluginListEventSource );
        pluginListEventSource.addListener( new SelectionHandler( this, registry ), key ^ 0x1DA784965AF4L );
    }
    
    @Nullable
    public PluginDetailPanel findPanel( final long key, AccountInfo account )
    {
        return this.pluginPanels.get( account );
    }
    
    private void buildDependencyBoxes(final long key)
    {
    	List<IdeaPluginDescriptor> plugins = LicenseHelper.getLicensedPlugins();
    	ArrayList<JBCheckBox> checkboxes = new ArrayList<JBCheckBox>();
    	
    	final JButton button = new JButton( Messages2.message( decodeString( 1077919680 + (char) -5957, 1078050750 - (char) -2414, (int) key ), new Object[0] ) );
    	// the button is enabled as soon as one checkbox is selected
    	Runnable disableEnableButton = () ->
    	{       		
    		for (Iterator<JBCheckBox> iter = checkboxes.iterator(); iter.hasNext(); ) 
    		{
    			JBCheckBox checkbox = iter.next();
    			
    			if (checkbox.isSelected()) 
    			{
    				button.setEnabled(true);
    				return;
    			}
    		}
			button.setEnabled(false);
    	};
		
    	plugins.forEach(plugin ->
    	{
    		JBCheckBox checkbox = new JBCheckBox( plugin.getName() );
    		checkboxes.add(checkbox);
    		checkbox.setTextIcon( PluginLogoApi.getIcon( plugin, 16, 16, null ) );
    		checkbox.setBorder( JBUI.Borders.empty( 4, 12, 8, 0 ) );
    		checkbox.addChangeListener( event -> disableEnableButton.run() );	
    	});
    	
    	disableEnableButton.run();
    	
		button.addActionListener(new ButtonAction(this, plugins, checkboxes));
    	
    	JPanel panel = new JPanel();
    	panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    	panel.add(new JLabel(Messages2.message( decodeString( 1077919680 + (char) -5958, -1078050750 - -(char) -6214, (int) key ), new Object[0] )));
    	checkboxes.forEach(checkbox -> panel.add(checkbox));
    	panel.add(button);
    	panel.setBorder( JBUI.Borders.empty( 16 ) );
    	
    	SwingUtilities.invokeLater( () ->
    	{
    	    detailBox.removeAll();
    	    detailBox.add( JBUI.Panels.simplePanel().addToTop( JBUI.Panels.simplePanel().addToLeft( panel ) ) );
    	    detailBox.revalidate();
    	    detailBox.repaint();
    	} );
    	
    }
    
    private JList createPluginList( PluginListModel listModel, PluginCellRenderer pluginListCellRenderer, long key )
    {
        final JList<AccountInfo> answer;
        
        boolean isInTest = ApplicationManager.getApplication() == null;
        
        if( !isInTest )
        {
            answer = new JBList<>( listModel );
        }
        else
        {
            answer = new JList<>( listModel );
        }
        
        
        JList<AccountInfo> pluginList = answer;
        pluginList.setCellRenderer( pluginListCellRenderer );
        pluginList.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
        
        
        int width = PluginsPanel.defaultWidth();
        
        for( int index = 0; index < listModel.getSize(); index++ )
        {
            AccountInfo account = listModel.getPlugin( index, key ^ 0x479A60E137F7L );
            JComponent component = (JComponent) pluginListCellRenderer.getListCellRendererComponent( pluginList, account, 0, false, false );
            Dimension preferredSize = component.getPreferredSize();
            width = Math.max( width, preferredSize.width );
        }
        
        Dimension maximumSize = pluginList.getMaximumSize();
        maximumSize.width = width;
        pluginList.setMaximumSize( maximumSize );
        Dimension preferredSize = pluginList.getPreferredSize();
        preferredSize.width = width;
        pluginList.setPreferredSize( preferredSize );
        
        if( !isInTest )
        {
            ( (JBList) pluginList ).setExpandableItemsEnabled( true );
        }
        else
        {
            pluginList.addMouseMotionListener( new PluginListMouseListener( this, pluginList, listModel ) );
        }
        
        pluginList.getAccessibleContext().setAccessibleName( Messages2.message( decodeString( 1969851030 + 19076, 1969851030 + 13065, (int) key ), new Object[0] ) );
        return pluginList;
    }
    
    @Override
    public void dispose()
    {
    }
    
    private static void attachListener( final long key, final EventSource pluginListEventSource )
    {
        final RefreshListener listener = new RefreshListener( pluginListEventSource );
        
        pluginListEventSource.addListener( listener, key ^ 0x3AED9924105AL );
    }
    
    public @Nullable JComponent currentDetail( final long key )
    {
        final Component component = this.detailBox.getComponentCount() > 0
                ? this.detailBox.getComponent( 0 )
                : null;
        
        if( !( component instanceof PluginDetailPanel ) )
            return null;
        
        return ( (PluginDetailPanel) component ).getTextIndent( key ^ 0x21951C483650L );
    }
    
    private Map<AccountInfo, PluginDetailPanel> createPanelMap( final long key, final Config registry, final EventSource pluginListEventSource )
    {
        final Map<AccountInfo, PluginDetailPanel> map = new HashMap<>();
        
        final AccountInfo account = registry.getAccount();
        
        if( account != null )
        {
            final PluginDetailPanel panel = createPanel( key ^ 0x7BC84311D4EEL, account, registry, pluginListEventSource );
            map.put( account, panel );
        }
        
        registry
                .getAccounts()
                .forEach( pluginAccount ->
                {
                    final PluginDetailPanel panel = createPanel( 70409855721920L ^ 0x46AA23001E6L, pluginAccount, registry, pluginListEventSource );
                    map.put( pluginAccount, panel );
                } );
        
        return map;
    }
    
    private PluginDetailPanel createPanel( final long key, final AccountInfo account, final Config registry, final EventSource listener )
    {
        final String label = registry.getDefaultAccount() == account
                ? registry.getLabel()
                : null;
        
        final PluginDetailPanel answer = new PluginDetailPanel( account, registry, key ^ 0x617AE67079D3L, listener, label );
        
        Disposer.register( this, answer );
        answer.addListener( this.listModel, key ^ 0x34F0BAAA8E5AL );
        answer.addListener( $ -> refreshStatus( 0x57A66878A98CL ^ 0x4195AB27CFAFL ), key ^ 0x34F0BAAA8E5AL );
        answer.addListener( new DependencyHandler( this ), key ^ 0x34F0BAAA8E5AL );
        
        answer.setMinimumSize( answer.getPreferredSize() );
        
        return answer;
    }
    
    private void showPanelFor( final AccountInfo account, final long key )
    {
        final PluginDetailPanel pluginDetailPanel = this.pluginPanels.get( account );
        
        this.detailBox.removeAll();
        this.detailBox.add( pluginDetailPanel );
        this.detailBox.revalidate();
        this.detailBox.repaint();
    }
    
    private void refreshStatus( final long key )
    {
        final AccountInfo account = this.registry.getAccount();
        
        boolean showStatus = account == null || !collectElements( key ^ 0x185F3F88F940L, false ).contains( account );
        
        this.statusListener.setStatusVisible( showStatus, key ^ 0x6B0EF3291707L );
        
        Set<AccountInfo> elements = collectElements( key ^ 0x185F3F88F940L, true );
        
        if( account != null && !showStatus )
        {
            elements.add( account );
        }
        
        if( !showStatus || elements.isEmpty() )
        {
            return;
        }
        
        int disabled = 0;
        int checked = 0;
        
        for( final AccountInfo element : elements )
        {
            final PluginInfo record = this.registry.getPluginInfo( element );
            
            if( record == null )
            {
                continue;
            }
            
            if( record.isRadioEnabled() )
            {
                checked++;
            }
            else
            {
                disabled++;
            }
        }
        
        final String message = disabled > 0
                ? Messages2.message( decodeString( 1017103200 + (char) -9470, 1017234270 - (char) -3774, (int) key ), disabled )
                : Messages2.message( decodeString( 1017103200 + (char) -9459, 1017103200 + (char) -2436, (int) key ), checked );
        
        this.statusListener.setStatusText( message );
    }
    
    private Set<AccountInfo> collectElements( final long key, final boolean prompt )
    {
        final int size = this.listModel.getSize();
        Set<AccountInfo> answer = null;
        
        for( int index = 0; index < size; index++ )
        {
            AccountInfo element = this.listModel.getPlugin( index, key ^ 0x097116A085CEL );
            PluginInfo record = this.registry.getPluginInfo( element );
            
            if( record == null )
                continue;

            // elements without asset data are always collected
            AssetData data = record.getAsset();
            if( data != null )
            {
                if( !prompt || !data.isActive() )
                    continue;
            }

            if ( answer == null )
            {
                answer = new HashSet<>();
            }
            answer.add( element );
        }
        
        if( answer == null )
        {
            return Collections.emptySet();
        }
        
        return answer;
    }
    
    private static String decodeString( int encodedIndex, int encodedKey, int context )
    {
        int mixedKey = encodedKey ^ context;
        int index = (encodedIndex ^ context ^ 0xFFFFF846) & '\uffff';
        if ( _decodedStrings[index] == null )
        {
            char[] chars = _encodedStrings[index].toCharArray();
            char seed;
            switch ( chars[0] & 255 )
            {
                case 0:
                    seed = 'G';
                    break;
                case 1:
                    seed = 235;
                    break;
                case 2:
                    seed = 'y';
                    break;
                case 3:
                    seed = 194;
                    break;
                case 4:
                    seed = 180;
                    break;
                case 5:
                    seed = 191;
                    break;
                case 6:
                    seed = 130;
                    break;
                case 7:
                    seed = 129;
                    break;
                case 8:
                    seed = '\u0005';
                    break;
                case 9:
                    seed = '\u0001';
                    break;
                case 10:
                    seed = 'R';
                    break;
                case 11:
                    seed = 136;
                    break;
                case 12:
                    seed = 166;
                    break;
                case 13:
                    seed = 214;
                    break;
                case 14:
                    seed = 139;
                    break;
                case 15:
                    seed = 'O';
                    break;
                case 16:
                    seed = '^';
                    break;
                case 17:
                    seed = 'u';
                    break;
                case 18:
                    seed = 151;
                    break;
                case 19:
                    seed = '|';
                    break;
                case 20:
                    seed = 'V';
                    break;
                case 21:
                    seed = 188;
                    break;
                case 22:
                    seed = 254;
                    break;
                case 23:
                    seed = 223;
                    break;
                case 24:
                    seed = '@';
                    break;
                case 25:
                    seed = '\u0006';
                    break;
                case 26:
                    seed = 185;
                    break;
                case 27:
                    seed = ';';
                    break;
                case 28:
                    seed = '(';
                    break;
                case 29:
                    seed = 156;
                    break;
                case 30:
                    seed = 140;
                    break;
                case 31:
                    seed = 'j';
                    break;
                case 32:
                    seed = 230;
                    break;
                case 33:
                    seed = '\n';
                    break;
                case 34:
                    seed = '\t';
                    break;
                case 35:
                    seed = 146;
                    break;
                case 36:
                    seed = '7';
                    break;
                case 37:
                    seed = 237;
                    break;
                case 38:
                    seed = 131;
                    break;
                case 39:
                    seed = 220;
                    break;
                case 40:
                    seed = 'o';
                    break;
                case 41:
                    seed = 152;
                    break;
                case 42:
                    seed = 239;
                    break;
                case 43:
                    seed = 'l';
                    break;
                case 44:
                    seed = 'g';
                    break;
                case 45:
                    seed = 200;
                    break;
                case 46:
                    seed = 159;
                    break;
                case 47:
                    seed = 232;
                    break;
                case 48:
                    seed = '-';
                    break;
                case 49:
                    seed = 218;
                    break;
                case 50:
                    seed = 227;
                    break;
                case 51:
                    seed = 'E';
                    break;
                case 52:
                    seed = '\u000e';
                    break;
                case 53:
                    seed = 'e';
                    break;
                case 54:
                    seed = 187;
                    break;
                case 55:
                    seed = 199;
                    break;
                case 56:
                    seed = 132;
                    break;
                case 57:
                    seed = 255;
                    break;
                case 58:
                    seed = 'T';
                    break;
                case 59:
                    seed = 190;
                    break;
                case 60:
                    seed = 203;
                    break;
                case 61:
                    seed = 'K';
                    break;
                case 62:
                    seed = 160;
                    break;
                case 63:
                    seed = 219;
                    break;
                case 64:
                    seed = 221;
                    break;
                case 65:
                    seed = '\r';
                    break;
                case 66:
                    seed = 207;
                    break;
                case 67:
                    seed = '?';
                    break;
                case 68:
                    seed = 'A';
                    break;
                case 69:
                    seed = '\u000b';
                    break;
                case 70:
                    seed = '/';
                    break;
                case 71:
                    seed = 154;
                    break;
                case 72:
                    seed = '\u001a';
                    break;
                case 73:
                    seed = 147;
                    break;
                case 74:
                    seed = 242;
                    break;
                case 75:
                    seed = 171;
                    break;
                case 76:
                    seed = ',';
                    break;
                case 77:
                    seed = 226;
                    break;
                case 78:
                    seed = 245;
                    break;
                case 79:
                    seed = 'D';
                    break;
                case 80:
                    seed = 'q';
                    break;
                case 81:
                    seed = 248;
                    break;
                case 82:
                    seed = 134;
                    break;
                case 83:
                    seed = '~';
                    break;
                case 84:
                    seed = 196;
                    break;
                case 85:
                    seed = 'H';
                    break;
                case 86:
                    seed = 217;
                    break;
                case 87:
                    seed = 'm';
                    break;
                case 88:
                    seed = '\'';
                    break;
                case 89:
                    seed = '\b';
                    break;
                case 90:
                    seed = 178;
                    break;
                case 91:
                    seed = 168;
                    break;
                case 92:
                    seed = 229;
                    break;
                case 93:
                    seed = 252;
                    break;
                case 94:
                    seed = 228;
                    break;
                case 95:
                    seed = 'w';
                    break;
                case 96:
                    seed = 'U';
                    break;
                case 97:
                    seed = 'c';
                    break;
                case 98:
                    seed = 195;
                    break;
                case 99:
                    seed = ' ';
                    break;
                case 100:
                    seed = 128;
                    break;
                case 101:
                    seed = 161;
                    break;
                case 102:
                    seed = 247;
                    break;
                case 103:
                    seed = '\u000f';
                    break;
                case 104:
                    seed = '\u0007';
                    break;
                case 105:
                    seed = '\u0017';
                    break;
                case 106:
                    seed = 'p';
                    break;
                case 107:
                    seed = 144;
                    break;
                case 108:
                    seed = ')';
                    break;
                case 109:
                    seed = '{';
                    break;
                case 110:
                    seed = 'n';
                    break;
                case 111:
                    seed = '6';
                    break;
                case 112:
                    seed = '5';
                    break;
                case 113:
                    seed = '\u0013';
                    break;
                case 114:
                    seed = 234;
                    break;
                case 115:
                    seed = 175;
                    break;
                case 116:
                    seed = '\u001c';
                    break;
                case 117:
                    seed = 176;
                    break;
                case 118:
                    seed = 149;
                    break;
                case 119:
                    seed = 174;
                    break;
                case 120:
                    seed = 193;
                    break;
                case 121:
                    seed = 244;
                    break;
                case 122:
                    seed = '\u0019';
                    break;
                case 123:
                    seed = ']';
                    break;
                case 124:
                    seed = 162;
                    break;
                case 125:
                    seed = 'F';
                    break;
                case 126:
                    seed = 236;
                    break;
                case 127:
                    seed = 222;
                    break;
                case 128:
                    seed = 'd';
                    break;
                case 129:
                    seed = 238;
                    break;
                case 130:
                    seed = '\u0004';
                    break;
                case 131:
                    seed = 's';
                    break;
                case 132:
                    seed = '\"';
                    break;
                case 133:
                    seed = '`';
                    break;
                case 134:
                    seed = '0';
                    break;
                case 135:
                    seed = 145;
                    break;
                case 136:
                    seed = 'I';
                    break;
                case 137:
                    seed = 177;
                    break;
                case 138:
                    seed = 'M';
                    break;
                case 139:
                    seed = 183;
                    break;
                case 140:
                    seed = '\u0018';
                    break;
                case 141:
                    seed = 224;
                    break;
                case 142:
                    seed = '=';
                    break;
                case 143:
                    seed = 225;
                    break;
                case 144:
                    seed = 150;
                    break;
                case 145:
                    seed = '+';
                    break;
                case 146:
                    seed = 'N';
                    break;
                case 147:
                    seed = 'h';
                    break;
                case 148:
                    seed = '\u001e';
                    break;
                case 149:
                    seed = 'B';
                    break;
                case 150:
                    seed = '8';
                    break;
                case 151:
                    seed = 'P';
                    break;
                case 152:
                    seed = 189;
                    break;
                case 153:
                    seed = 137;
                    break;
                case 154:
                    seed = '\\';
                    break;
                case 155:
                    seed = '9';
                    break;
                case 156:
                    seed = 243;
                    break;
                case 157:
                    seed = '\u001b';
                    break;
                case 158:
                    seed = '[';
                    break;
                case 159:
                    seed = 133;
                    break;
                case 160:
                    seed = 'Q';
                    break;
                case 161:
                    seed = 'Y';
                    break;
                case 162:
                    seed = 197;
                    break;
                case 163:
                    seed = 173;
                    break;
                case 164:
                    seed = 198;
                    break;
                case 165:
                    seed = 'a';
                    break;
                case 166:
                    seed = 165;
                    break;
                case 167:
                    seed = '\u0003';
                    break;
                case 168:
                    seed = 167;
                    break;
                case 169:
                    seed = 135;
                    break;
                case 170:
                    seed = 'x';
                    break;
                case 171:
                    seed = 0;
                    break;
                case 172:
                    seed = 192;
                    break;
                case 173:
                    seed = 'L';
                    break;
                case 174:
                    seed = 169;
                    break;
                case 175:
                    seed = '\u0014';
                    break;
                case 176:
                    seed = '*';
                    break;
                case 177:
                    seed = 206;
                    break;
                case 178:
                    seed = 215;
                    break;
                case 179:
                    seed = 153;
                    break;
                case 180:
                    seed = 208;
                    break;
                case 181:
                    seed = 'z';
                    break;
                case 182:
                    seed = '\u001f';
                    break;
                case 183:
                    seed = '\u0016';
                    break;
                case 184:
                    seed = 246;
                    break;
                case 185:
                    seed = 216;
                    break;
                case 186:
                    seed = 205;
                    break;
                case 187:
                    seed = '}';
                    break;
                case 188:
                    seed = 'X';
                    break;
                case 189:
                    seed = '\u0011';
                    break;
                case 190:
                    seed = '>';
                    break;
                case 191:
                    seed = '\u0010';
                    break;
                case 192:
                    seed = 'C';
                    break;
                case 193:
                    seed = 155;
                    break;
                case 194:
                    seed = '%';
                    break;
                case 195:
                    seed = 148;
                    break;
                case 196:
                    seed = '4';
                    break;
                case 197:
                    seed = '1';
                    break;
                case 198:
                    seed = 181;
                    break;
                case 199:
                    seed = 202;
                    break;
                case 200:
                    seed = 249;
                    break;
                case 201:
                    seed = '$';
                    break;
                case 202:
                    seed = 'J';
                    break;
                case 203:
                    seed = 172;
                    break;
                case 204:
                    seed = 253;
                    break;
                case 205:
                    seed = '#';
                    break;
                case 206:
                    seed = 231;
                    break;
                case 207:
                    seed = 'i';
                    break;
                case 208:
                    seed = 'r';
                    break;
                case 209:
                    seed = 'S';
                    break;
                case 210:
                    seed = '<';
                    break;
                case 211:
                    seed = 241;
                    break;
                case 212:
                    seed = 'k';
                    break;
                case 213:
                    seed = 158;
                    break;
                case 214:
                    seed = '_';
                    break;
                case 215:
                    seed = '2';
                    break;
                case 216:
                    seed = 184;
                    break;
                case 217:
                    seed = 't';
                    break;
                case 218:
                    seed = '3';
                    break;
                case 219:
                    seed = 164;
                    break;
                case 220:
                    seed = 143;
                    break;
                case 221:
                    seed = 212;
                    break;
                case 222:
                    seed = 157;
                    break;
                case 223:
                    seed = 211;
                    break;
                case 224:
                    seed = 'v';
                    break;
                case 225:
                    seed = 251;
                    break;
                case 226:
                    seed = ':';
                    break;
                case 227:
                    seed = 201;
                    break;
                case 228:
                    seed = 163;
                    break;
                case 229:
                    seed = 186;
                    break;
                case 230:
                    seed = 138;
                    break;
                case 231:
                    seed = 142;
                    break;
                case 232:
                    seed = 204;
                    break;
                case 233:
                    seed = 240;
                    break;
                case 234:
                    seed = 'b';
                    break;
                case 235:
                    seed = '\u001d';
                    break;
                case 236:
                    seed = 213;
                    break;
                case 237:
                    seed = 209;
                    break;
                case 238:
                    seed = 'Z';
                    break;
                case 239:
                    seed = 141;
                    break;
                case 240:
                    seed = '.';
                    break;
                case 241:
                    seed = 250;
                    break;
                case 242:
                    seed = 'f';
                    break;
                case 243:
                    seed = '\u007f';
                    break;
                case 244:
                    seed = 210;
                    break;
                case 245:
                    seed = '!';
                    break;
                case 246:
                    seed = '\f';
                    break;
                case 247:
                    seed = 'W';
                    break;
                case 248:
                    seed = 170;
                    break;
                case 249:
                    seed = '\u0015';
                    break;
                case 250:
                    seed = 182;
                    break;
                case 251:
                    seed = '\u0012';
                    break;
                case 252:
                    seed = 179;
                    break;
                case 253:
                    seed = '\u0002';
                    break;
                case 254:
                    seed = '&';
                    break;
                default:
                    seed = 233;
            }
            
            int offset = seed;
            int evenKey = (mixedKey & 255) - offset;
            if ( evenKey < 0 )
            {
                evenKey = evenKey + 256;
            }
            
            int oddKey = ((mixedKey & 0xFFFF) >>> 8) - offset;
            if ( oddKey < 0 )
            {
                oddKey = oddKey + 256;
            }
            
            for(int position = 0; position < chars.length; ++position )
            {
                int previous;
                if ( position % 2 == 0 )
                {
                    previous = evenKey;
                    
                    chars[position] = (char) (chars[position] ^ evenKey);
                    evenKey = previous >>> 3 | previous << 5;
                    evenKey = (evenKey ^ chars[position]) & 255;
                }
                else
                {
                    previous = oddKey;
                    
                    chars[position] = (char) (chars[position] ^ oddKey);
                    oddKey = previous >>> 3 | previous << 5;
                    oddKey = (oddKey ^ chars[position]) & 255;
                }
            }
            
            _decodedStrings[index] = (new String( chars )).intern();
        }
        
        return _decodedStrings[index];
    }
    
    
    private static final String[] _encodedStrings;
    private static final String[] _decodedStrings;
    
    static
    {
        String[] strings = new String[ 9 ];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        char partLength = '\u0006';
        int position = -1;
        int key = 45;
        boolean secondPart = false;
        
        // every part after the first is preceded by its length
        while ( true )
        {
            position++;
            char[] chars = data.substring( position, position + partLength ).toCharArray();
            int index = 0;
            do
            {
                int mask;
                switch ( index % 7 )
                {
                    case 0:
                        mask = 63;
                        break;
                    case 1:
                        mask = 113;
                        break;
                    case 2:
                        mask = 50;
                        break;
                    case 3:
                        mask = 12;
                        break;
                    case 4:
                        mask = 24;
                        break;
                    case 5:
                        mask = 77;
                        break;
                    default:
                        mask = 114;
                }
                chars[ index ] = (char) ( chars[ index ] ^ ( key ^ mask ) );
                index++;
            }
            while ( index < chars.length );
            
            strings[ count++ ] = new String( chars ).intern();
            
            position += partLength;
            if ( position < dataLength )
            {
                partLength = data.charAt( position );
                continue;
            }
            
            if ( secondPart )
                break;
            
            secondPart = true;
            data = "";
            dataLength = data.length();
            partLength = '7';
            position = -1;
            key = 70;
        }
        
        _encodedStrings = strings;
        _decodedStrings = new String[ 9 ];
    }
}
