/*
 * Shows one exchangeable product's details. loadData reads the product id and a distance from the
 * launching Intent and asks ProductApi for the product, passing this activity as the listener.
 * onProduct stores the result and sends the ready message only when the result is non-null.
 * onInitedHook then fills the layout from the stored product: image, badge, counts, truncated
 * description and instructions, exchange button, price, contact and address rows, comment pager
 * and distance. onInitedHook reads product without a null check, so product must be stored before
 * onCreateContent runs, and loadData must set the distance field first.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import tx.android.ui.NetImageContainerView;
import app.android.utils.CommonUtils;
import app.android.utils.ScreenUtils;
import app.xzyb.R;
import app.activities.BaseSherlockActivity;
import tx.xzyb.data.Product;
import tx.xzyb.service.ProductApi;
import tx.xzyb.service.ProductByIdListener;
import tx.exchange.util.ProductItem;
import tx.exchange.util.ShareHelper;

@TargetApi(11)
public class ProductDetail extends BaseSherlockActivity implements ProductByIdListener {
	/**
	 * These are the resource ids that showBadge compares its argument against; an id equal to none
	 * of the three shows no badge.
	 */
	public static int hotIconRes = R.drawable.ico_mall_hot;
	public static int newIconRes = R.drawable.ico_mall_new;
	public static int noneIconRes = R.drawable.mall_none;

	/**
	 * Set only by onProduct. onInitedHook dereferences it unchecked, while shareProduct checks it
	 * for null.
	 */
	Product product;
	CommentPagerView commentPager;
	boolean descriptionReady = true, instructionsReady = true;
	/**
	 * These hold the full plain text after HTML conversion, while the views may show only a
	 * truncated prefix. instructionText is overwritten with the raw product value even when that
	 * value is blank.
	 */
	String descriptionText="",  instructionText="";
	/**
	 * Cut-off length for both texts, parsed from the TextSize string resource in onInitedHook; it
	 * stays zero until then.
	 */
	int maxTextLength = 0;
	private Button getUserButton() {
        return this.findViewByIdTyped(Button.class,R.id.btnuser);
    }
	private LinearLayout getMoreTextLayout() {
        return this.findViewByIdTyped(LinearLayout.class,R.id.moreTxt);
    }
	final ImageView getMoreImage() {
        return this.findViewByIdTyped(ImageView.class,R.id.imgMore);
    }
	// 商品描述
	private LinearLayout getDescriptionLayout() {
        return this.findViewByIdTyped(LinearLayout.class,R.id.layout33);
    }
    
	private TextView getAddressText() {
        return this.findViewByIdTyped(TextView.class,R.id.dc_content);
    }
	private RelativeLayout getTelHandlerLayout() {
        return (RelativeLayout) this.findViewById(R.id.layouttelhandler2);
    }
    /**
     * Filled from the Intent extra "distance" in loadData, defaulting to 0 when absent, and
     * displayed by onInitedHook.
     */
    private int distance=0;
    /**
     * Above 1000 the value is divided by 1000 and rounded half up to one decimal with 千米, e.g.
     * 2360 becomes 2.36 and then 2.4. From 1 to 1000 the integer is shown with 米, so exactly 1000
     * stays 1000 米. Zero or negative hides the whole dc_rel row.
     */
    private void showDistance(int distanceInt) {
        TextView distanceText=(TextView) findViewById(R.id.dc_distance);
        TextView distanceText2=(TextView) findViewById(R.id.dc_distance2);
        if(distanceInt>0){
            if(distanceInt>1000){//>1000显示千米
                BigDecimal b   =   new   BigDecimal(distanceInt/1000.0);
                double distance =   b.setScale(1,   BigDecimal.ROUND_HALF_UP).doubleValue();
                distanceText.setText(new StringBuilder().append(distance).toString());
                distanceText2.setText("千米");
            }else{
                distanceText.setText(new StringBuilder().append(distanceInt).toString());
                distanceText2.setText("米");
            }
        }else{//<=0不显示
            this.findViewById(R.id.dc_rel).setVisibility(View.GONE);
        }
    }
	
	@Override
	protected void onInitedHook() {
    	// Integer.parseInt throws NumberFormatException if the TextSize resource is not a plain
    	// integer, which aborts the rest of the setup.
    	maxTextLength = Integer.parseInt(this.getString(R.string.TextSize));
    	
		// The image width is the screen width less 20 pixels; both width and URL are set before
		// load() is called.
		final int imageWidth = ScreenUtils.getScreenWidth(this.getActivityContext())-20;
		this.getImageContainer().setImageWidth(imageWidth);
		this.getImageContainer().setUrl(product.ImagePath);
		this.getImageContainer().load();
		
		// Sold-out status takes priority over the type, so a product with SurplusCount 0 gets only
		// the none badge; types other than HOT and NEW get no badge at all.
		if (product.SurplusCount <= 0) {
			this.showBadge(ProductItem.noneIcon);			
		} else if (product.ConsumptionType==Product.HOT) 
			this.showBadge(ProductItem.hotIcon);
		else if (product.ConsumptionType==Product.NEW) 
			this.showBadge(ProductItem.newIcon);
		
		this.getProductNameText().setText(product.Name);
		this.getSupportActionBar().setTitle(product.Name);
		this.getScoreText().setText(String.valueOf(product.Score));
		this.getExchangedText().setText(String.valueOf(product.ExchangedCount));
		this.getSurplusText().setText(String.valueOf(product.SurplusCount));
		
		// 商品描述
		String description = product.Description;
		// A blank description hides the whole description block; the placeholder is written to the
		// text view even though it is then hidden.
		if (CommonUtils.isBlank(description)) {
			this.getDescriptionText().setText("暂无商品描述");
			this.getDescriptionLayout().setVisibility(View.GONE);
		} else {
			// The length checked is that of the plain string after Html.fromHtml strips markup.
			// With maxTextLength 50, an 80-character text shows its first 50 characters plus six
			// dots and the more row gets a toggle listener. A text of 50 characters or fewer is
			// shown whole and the more row is hidden.
			descriptionText= Html.fromHtml(description).toString();
			if (descriptionText.length()>maxTextLength) {		
				this.getDescriptionText().setText(new StringBuilder().append(descriptionText.substring(0, maxTextLength)).append("......").toString());					
				this.getMoreTextLayout().setOnClickListener(new ProductDescriptionToggleListener(this));
			}else{
				this.getDescriptionText().setText(descriptionText);
				this.getMoreTextLayout().setVisibility(View.GONE);
			}
		}
		
		// 使用说明
		instructionText = product.Instruction;
		if (CommonUtils.isBlank(instructionText)) {
			this.getInstructionsText().setText("暂无使用说明");
			this.getInstructionsLayout().setVisibility(View.GONE);
		} else {
			// This uses the same truncation rule as the description, with a separate toggle
			// listener on the instructions' own more row.
			instructionText=Html.fromHtml(instructionText).toString();
			if (instructionText.length()>maxTextLength) {
				this.getInstructionsText().setText(new StringBuilder().append(instructionText.substring(0, maxTextLength)).append("......").toString());
				this.getMoreInstructionsLayout().setOnClickListener(new ProductSummaryToggleListener(this));
			}
			else{
				this.getInstructionsText().setText(instructionText);
				this.getMoreInstructionsLayout().setVisibility(View.GONE);
			}
		}		
		
    	// Only the description view gets link-click handling; the instructions view does not.
    	this.getDescriptionText().setMovementMethod(LinkMovementMethod.getInstance());// 使能html超链接点击

		// Only a product with stock left gets a working exchange button; a sold-out one is
		// relabelled, turned black and made unclickable.
		if (product.SurplusCount > 0) {
			this.getExchangeButton().setOnClickListener(new ProductDetailBuyListener(this));
		} else {
			this.getExchangeButton().setText("已兑完");
			this.getExchangeButton().setBackgroundResource(R.drawable.btn_black);
			this.getExchangeButton().setClickable(false);
		}
		
		//更新实价
		if (product.RealPrice > 0) {
			this.getRealPriceText().setText(new StringBuilder().append(product.RealPrice).append("元").toString());
		} else {
			this.getRealPriceText().setVisibility(View.GONE);
			this.findViewById(R.id.TextView02).setVisibility(View.GONE);
		}
		
		// 更新联系方式
		this.getNameText().setText(product.Name);
		// A blank phone number hides the phone icons, the tappable handler row and the first
		// divider line. With a number, the whole handler row becomes the click target for
		// TelClickListener.
		if (CommonUtils.isBlank(product.Tel)) {
            this.getTelText().setText("暂无");
            this.findViewById(R.id.ico_xxx2).setVisibility(View.GONE);
            this.getTelImage().setVisibility(View.GONE);
            this.getTelHandlerLayout().setVisibility(View.GONE);
            ((TextView) this.findViewById(R.id.shape_line_1)).setVisibility(View.GONE);
            
        } else {
        	
            this.getTelText().setText(product.Tel);
            this.findViewById(R.id.ico_xxx2).setVisibility(View.VISIBLE);
            this.getTelImage().setVisibility(View.VISIBLE);
            this.getTelHandlerLayout().setOnClickListener(new TelClickListener(this));
        }
		
		// 安全保证
		if (!product.Havasafeguard) {
			this.getSafeguardImage().setVisibility(View.GONE);
		}
		// 初始化评论区域
		commentPager = (CommentPagerView) this.findViewById(R.id.commentPagerView1);
		commentPager.setPagesize(4);
		commentPager.setText(this.getCommentUserText());
		commentPager.setExplainText(this.getExplainText());
		commentPager.setVisibleView(this.getMoreCommentLayout());
		commentPager.setEmptyText("暂无点评信息");
		commentPager.setParentContext(this);
		
		commentPager.setProductid(product.Productid);
		commentPager.loadNextPage();
		// The more_com layout serves both as the pager's visible view and as the click target for
		// ProductDetailRefreshListener.
		this.getMoreCommentLayout().setOnClickListener(new ProductDetailRefreshListener(this));
		this.getUserButton().setOnClickListener(new ProductDetailCommentsListener(this));
		// 显示距离
		showDistance(distance);
		// 地址信息
		if (CommonUtils.isBlank(product.ConsumptionAddress)) {
			this.getAddressText().setText("暂无地址");
			this.findViewById(R.id.layouttelhandler3).setVisibility(View.GONE);
			this.findViewById(R.id.shape_line_2).setVisibility(View.GONE);
			
        } else {
            this.getAddressText().setText(product.ConsumptionAddress);
        }
		//电话号码与地址都木有就隐藏
		if(CommonUtils.isBlank(product.Tel) && CommonUtils.isBlank(product.ConsumptionAddress)){
			this.getTelLayout().setVisibility(View.GONE);
		}
		
		
	};
	
	/*
	 * 显示角标
	 */
	public void showBadge(int badgeResId) {
		if (badgeResId==ProductDetail.hotIconRes)
			((ImageView) this.findViewById(R.id.imageViewHot)).setVisibility(View.VISIBLE);						
		if (badgeResId==ProductDetail.newIconRes)
			((ImageView) this.findViewById(R.id.imageViewNew)).setVisibility(View.VISIBLE);	
		if (badgeResId==ProductDetail.noneIconRes)
			((ImageView) this.findViewById(R.id.imageViewNone)).setVisibility(View.VISIBLE);	
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		setContentView(R.layout.activity_product_detail);
		onInitedHook();
	}

	@Override
	public void onProduct(Product product, boolean returnFromCache) {
		this.product = product;
		if (this.product != null)
			sendReadyMessage();
	}

	@Override
	protected void loadData() {
		// The id extra defaults to 0 when missing, and a missing distance becomes 0, which later
		// hides the distance row. This activity is passed as the listener whose callback is
		// onProduct.
		ProductApi productDao = new ProductApi(this);
        Intent intent = this.getIntent();
        int productId = intent.getIntExtra("id",0);
        distance=intent.getIntExtra("distance",0);
        
		productDao.getProductById(this, productId);
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bool;
		// 菜单键切换侧边栏
		if (82 == keyCode) {
			if (drawerLayout != null) {
				if (!drawerLayout.isDrawerOpen(Gravity.LEFT)){
					drawerLayout.openDrawer(Gravity.LEFT);
				}else
					drawerLayout.closeDrawer(Gravity.LEFT);
			}
			bool = true;
		} else {
			bool = super.onKeyDown(keyCode, event);
		}
		return bool;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		try {
			// The 1 passed to setShowAsAction is MenuItem.SHOW_AS_ACTION_IF_ROOM. Any exception is
			// swallowed, and true is still returned so the menu is shown.
			android.support.v4.view.MenuItemCompat.setShowAsAction(menu.add("SHARE").setIcon(
					R.drawable.lock_btn_share), 1);
		} catch (Exception e) {
			e.getMessage();
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home finishes the activity. True is returned for every item, so no selection is passed
		// on to the superclass.
		if (item.getItemId() == android.R.id.home) {
				this.finish();
		}else{
			CharSequence shareTitle = item.getTitle();
			if (shareTitle == "SHARE") {
				this.shareProduct();
			}
		}
			return true;
	}
	private void shareProduct() {
		// Does nothing until a product has been stored. The share text and the link both end with
		// the product id, and the image data and save path are taken from the image container.
		if(product!=null){
			String txt="乐兑商城可以免费兑换" + product.Name
					+ "了,赶快下载客户端兑换吧,http://www.shop.example/Shop/MallDet/" + product.Productid;
    		ShareHelper shareHelper=new ShareHelper(this);
			shareHelper.share( product.Name+"分享", txt, getImageContainer().getImagedata(),
					"http://www.shop.example/Shop/MallDet/" + product.Productid,getImageContainer().getSavePath(),
					product.ImagePath);
		}
	}

	private NetImageContainerView getImageContainer() {
        return this.findViewByIdTyped(NetImageContainerView.class,R.id.netImageContainerView1);
    }

	private TextView getProductNameText() {
        return this.findViewByIdTyped(TextView.class,R.id.textProductName);
    }

	private TextView getScoreText() {
        return this.findViewByIdTyped(TextView.class,R.id.textScore);
    }

	private TextView getExchangedText() {
        return this.findViewByIdTyped(TextView.class,R.id.textYd);
    }

	private TextView getSurplusText() {
        return this.findViewByIdTyped(TextView.class,R.id.textSy);
    }

	final TextView getDescriptionText() {
        return this.findViewByIdTyped(TextView.class,R.id.textDecription);
    }

	final TextView getInstructionsText() {
        return this.findViewByIdTyped(TextView.class,R.id.textInstructions);
    }
	
	private LinearLayout getMoreInstructionsLayout() {
        return this.findViewByIdTyped(LinearLayout.class,R.id.moreInstructions);
    }
	private LinearLayout getInstructionsLayout() {
        return this.findViewByIdTyped(LinearLayout.class,R.id.InstructionsLinear);
    }
	final ImageView getInstructionsImage() {
        return this.findViewByIdTyped(ImageView.class,R.id.imgInstructions);
    }
	
	private TextView getRealPriceText() {
        return this.findViewByIdTyped(TextView.class,R.id.textViewRealprice);
    }

	private Button getExchangeButton() {
        return this.findViewByIdTyped(Button.class,R.id.btnExchange);
    }

	private TextView getTelText() {
        return this.findViewByIdTyped(TextView.class,R.id.textViewTel);
    }
	
	 /**
	  * onInitedHook hides this layout only when both phone and address are blank.
	  */
	 private LinearLayout getTelLayout(){
		    return this.findViewByIdTyped(LinearLayout.class,R.id.layouttelwarp);
	 }
	 private ImageView getTelImage() {
	        return this.findViewByIdTyped(ImageView.class,R.id.imageView2);
	    }
	private ImageView getSafeguardImage() {
        return this.findViewByIdTyped(ImageView.class,R.id.imageViewSafeguard);
    }

	private TextView getExplainText() {
        return this.findViewByIdTyped(TextView.class,R.id.txtexplain);
    }

	private TextView getNameText() {
        return this.findViewByIdTyped(TextView.class,R.id.textName);
    }

	private TextView getCommentUserText() {
        return this.findViewByIdTyped(TextView.class,R.id.usercom);
    }
	
	/**
	 * Used both as the comment pager's visible view and as the refresh click target.
	 */
	private LinearLayout getMoreCommentLayout() {
        return this.findViewByIdTyped(LinearLayout.class,R.id.more_com);
    }

}
