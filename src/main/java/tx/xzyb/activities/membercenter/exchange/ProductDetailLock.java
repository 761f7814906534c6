/*
 * Shows one product's details on a screen that does not outlive its visit, since both onPause and
 * the back key call finish. loadData parses the product id from a string Intent extra and asks
 * ProductApi for the product; onProduct stores a non-null result and sends the ready message.
 * onInitedHook then fills the layout: distance taken from the product itself, badge, counts,
 * truncated description and instructions with toggle listeners, exchange button, price, phone and
 * comment pager. onInitedHook reads product without a null check, so product must be stored before
 * onCreateContent calls it.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.annotation.TargetApi;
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
public class ProductDetailLock extends BaseSherlockActivity implements ProductByIdListener {
	/**
	 * These are the resource ids that showBadge compares its argument against; an id equal to none
	 * of them shows no badge.
	 */
	public static int hotIconRes = R.drawable.ico_mall_hot;
	public static int newIconRes = R.drawable.ico_mall_new;
	public static int noneIconRes = R.drawable.mall_none;
	
	/**
	 * Set by onProduct; onInitedHook dereferences it unchecked, while shareProduct checks it.
	 */
	Product product;
	CommentPagerView commentPager;
	boolean descriptionReady = true, instructionsReady = true;
	/**
	 * These keep the full plain text while the views may show only a truncated prefix.
	 * instructionText takes the raw product value even when that value is blank.
	 */
	String descriptionText="",  instructionText="";
	/**
	 * Parsed from the TextSize string resource in onInitedHook; it stays zero until then.
	 */
	int maxTextLength = 0;
	
	
	private LinearLayout getMoreTextLayout() {
        return this.findViewByIdTyped(LinearLayout.class,R.id.moreTxt);
    }
	final ImageView getMoreImage() {
        return this.findViewByIdTyped(ImageView.class,R.id.imgMore);
    }
	
	private LinearLayout getDescriptionLayout() {
        return this.findViewByIdTyped(LinearLayout.class,R.id.layout33);
    }
	
	@Override
	protected void onInitedHook() {
    	// A TextSize resource that is not a plain integer makes Integer.parseInt throw
    	// NumberFormatException and aborts setup.
    	maxTextLength = Integer.parseInt(this.getString(R.string.TextSize));
    	
		final int imageWidth = ScreenUtils.getScreenWidth(this.getActivityContext())-20;
		this.getImageContainer().setImageWidth(imageWidth);
		this.getImageContainer().setUrl(product.ImagePath);
		this.getImageContainer().load();
		// The distance comes from the product's own Distance field, and a zero value is shown
		// rather than hidden.
		this.showDistance(product.Distance);
		// Sold-out status takes priority over the HOT and NEW types, so a product with
		// SurplusCount 0 shows only the none badge.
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
		// A blank description hides the whole description block.
		if (CommonUtils.isBlank(description)) {
			this.getDescriptionText().setText("暂无商品描述");
			this.getDescriptionLayout().setVisibility(View.GONE);
		} else {
			
			// With maxTextLength 50, an 80-character plain text shows 50 characters plus six dots
			// and the more row gets LockDescriptionToggleListener; 50 characters or fewer are
			// shown whole and the row is hidden.
			descriptionText= Html.fromHtml(description).toString();
			if (descriptionText.length()>maxTextLength) {		
				this.getDescriptionText().setText(new StringBuilder().append(descriptionText.substring(0, maxTextLength)).append("......").toString());					
				this.getMoreTextLayout().setOnClickListener(new LockDescriptionToggleListener(this));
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
			instructionText=Html.fromHtml(instructionText).toString();
			if (instructionText.length()>maxTextLength) {
				this.getInstructionsText().setText(new StringBuilder().append(instructionText.substring(0, maxTextLength)).append("......").toString());
				this.getMoreInstructionsLayout().setOnClickListener(new LockRemarkToggleListener(this));
			}
			else{
				this.getInstructionsText().setText(instructionText);
				this.getMoreInstructionsLayout().setVisibility(View.GONE);
			}
			
		}		
		
    	// Only the description view gets link-click handling.
    	this.getDescriptionText().setMovementMethod(LinkMovementMethod.getInstance());// 使能html超链接点击
		
		// A sold-out product gets a black, unclickable button labelled 已兑完 instead of
		// LockBuyListener.
		if (product.SurplusCount > 0) {
			this.getExchangeButton().setOnClickListener(new LockBuyListener(this));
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
		// A blank phone number hides only the two icons, while the text still reads 暂无. With a
		// number, the click listener is attached to the phone image rather than to a whole row.
		if (CommonUtils.isBlank(product.Tel)) {
            this.getTelText().setText("暂无");
            this.findViewById(R.id.ico_xxx2).setVisibility(View.GONE);
            this.getTelImage().setVisibility(View.GONE);
        } else {
            this.getTelText().setText(product.Tel);
            this.findViewById(R.id.ico_xxx2).setVisibility(View.VISIBLE);
            this.getTelImage().setVisibility(View.VISIBLE);
            this.getTelImage().setOnClickListener(new TelClickListener(this));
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
		// more_com is both the pager's visible view and the refresh click target.
		this.getMoreCommentLayout().setOnClickListener(new LockRefreshListener(this));
		this.getUserButton().setOnClickListener(new LockCommentsListener(this));
	};
	private Button getUserButton() {
        return this.findViewByIdTyped(Button.class,R.id.btnuser);
    }
	
	 /**
	  * Every value is displayed. Above 1000 the value becomes kilometres rounded half up to one
	  * decimal, e.g. 1250 gives 1.25 and then 1.3 千米. Any other value, including zero and
	  * negatives, is shown as the integer with 米, so -5 gives -5 米.
	  */
	 public void showDistance(int distanceInt) {
	        TextView distanceText=(TextView) findViewById(R.id.dc_distance);
	        TextView distanceText2=(TextView) findViewById(R.id.dc_distance2);
	        if(distanceInt!=0){
	            if(distanceInt>1000){//>1000显示千米
	                BigDecimal b   =   new   BigDecimal(distanceInt/1000.0);   
	                double distance =   b.setScale(1,   BigDecimal.ROUND_HALF_UP).doubleValue();
	                distanceText.setText(new StringBuilder().append(distance).toString());
	                distanceText2.setText("千米");
	            }else{
	                distanceText.setText(new StringBuilder().append(distanceInt).toString());
	                distanceText2.setText("米");
	            }
	        }else{
	            distanceText.setText(new StringBuilder().append(distanceInt).toString());
	            distanceText2.setText("米");          
	        }
	    }
	
	/*
	 * 显示角标
	 */
	public void showBadge(int badgeResId) {
		if (badgeResId==ProductDetailLock.hotIconRes)
			((ImageView) this.findViewById(R.id.imageViewHot)).setVisibility(View.VISIBLE);						
		if (badgeResId==ProductDetailLock.newIconRes)
			((ImageView) this.findViewById(R.id.imageViewNew)).setVisibility(View.VISIBLE);	
		if (badgeResId==ProductDetailLock.noneIconRes)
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
		// The "id" extra must be a decimal integer string; a missing extra or any other text makes
		// Integer.parseInt throw NumberFormatException. This activity is the listener that
		// receives onProduct.
		ProductApi productDao = new ProductApi(this);
		productDao.getProductById(this, Integer.parseInt(this.getIntent().getStringExtra("id")));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		try {
			// The 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM; exceptions are swallowed and the menu is
			// still shown.
			android.support.v4.view.MenuItemCompat.setShowAsAction(menu.add("SHARE").setIcon(
					R.drawable.lock_btn_share), 1);
		} catch (Exception e) {
			e.getMessage();
		}
		return true;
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
			// 返回键直接关闭
			if (4 == keyCode) {
				finish();
			}
			bool = super.onKeyDown(keyCode, event);
		}
		return bool;
	}
	
	// 离开页面即关闭
	@Override
	protected void onPause() {
		// finish() runs before super.onPause(), so any activity opened over this one, or the user
		// leaving the app, ends this screen.
		finish();
		super.onPause();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home finishes the activity, and true is returned for every item.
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
		// Does nothing until a product has been stored; the share text and link both end with the
		// product id.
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
	  * Used as the tap target for the phone number when one exists.
	  */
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
	
	private LinearLayout getMoreCommentLayout() {
        return this.findViewByIdTyped(LinearLayout.class,R.id.more_com);
    }
}
