// Stand-in for the app's backend, which can't be had: the state, seeded from data.json, and every
// endpoint that the app sends to /Common/Init and /V3/<request class name without "Request">.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import tx.xzyb.data.*;
import tx.xzyb.service.CityCodes;

/**
 * Keeps the whole backend state in memory and answers each API call from it. The constructor loads
 * the seed and fills the endpoint table, and call routes a path to its endpoint. That endpoint's
 * handler changes users, ads, products and cards in place, so every later call sees the change.
 * The public methods that touch this state are synchronized, so calls run one at a time.
 */
public class Backend {
	/** Date format on the wire, both ways (the app's transport uses the same). */
	public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/**
	 * One Gson instance parses the seed and every request, writes every reply, and deep-copies ads
	 * in adFor; dates go both ways at second precision.
	 */
	static final Gson GSON = new GsonBuilder().setDateFormat(DATE_FORMAT).create();

	// ---- seed / state shapes (lower-case keys are the stand-in's own; app objects keep their names)
	static class Seed {
		/**
		 * The same object is Init's Settings; the constructor sets its AdCategorys to the seed's
		 * categories, and release edits its LastVersion in place.
		 */
		Settings settings;
		String defaultCity;
		/**
		 * At Register with a matching ReferrerId, referrerScore goes to the referrer and
		 * refereeScore to the new user.
		 */
		int referrerScore, refereeScore;
		/**
		 * Maps an image name to the "RRGGBB WxH" text that image returns.
		 */
		Map<String, String> images;
		/**
		 * Keyed by city name, not code; each inner map is merged into the weatherinfo object that
		 * weather builds.
		 */
		Map<String, Map<String, String>> weather;
		/**
		 * City name to its areas, served as is by GetCityInfo.
		 */
		Map<String, List<String>> cities;
		List<Activity> activities;
		List<AdCategory> categories;
		/**
		 * Backend.users is this very list, so users added by Register also land in the seed
		 * object.
		 */
		List<User> users;
		List<AdEntry> ads;
		List<ProductEntry> products;
		List<LifeEntry> life;
		List<CardEntry> cards;
	}

	public static class User {
		public String password, tel, channel;
		public UserInfo info;
		public List<Message> messages = new ArrayList<>();
		public List<Feedback> feedbacks = new ArrayList<>();
		/**
		 * Gson skips transient fields, so a seed cannot preset read marks, shares, favicons,
		 * exchanges or saved inputs; each seeded user starts with these empty.
		 */
		public transient Set<Integer> read = new HashSet<>();
		public transient List<Share> shares = new ArrayList<>();
		public transient List<Favicon> favicons = new ArrayList<>();
		public transient List<Exchange> exchanges = new ArrayList<>();
		/**
		 * Product id to the saved input sets, newest first, with at most the newest one marked
		 * IsDefault by exchange.
		 */
		public transient Map<Integer, List<InputItem>> inputs = new HashMap<>();
	}

	/**
	 * Location fields default to "", and matches treats a blank value as matching any filter. Only
	 * lock ads take part in GetAdvertisement's rotation, and faviconScore is paid on a user's
	 * first collect of the ad.
	 */
	static class AdEntry { Ad ad; int categoryId; String city = "", area = "", bussCenter = ""; boolean lock; int faviconScore; }
	/**
	 * With needValidate set, exchange demands the "exchange" SMS code sent to the user's bound
	 * phone. Comments are kept newest first.
	 */
	static class ProductEntry { Product product; String city = ""; boolean needValidate; List<ProductComment> comments = new ArrayList<>(); }
	static class LifeEntry { LifeSquareInfo info; int categoryId; String city = "", area = ""; }
	static class CardEntry { DiscountCard card; String city = ""; }

	/** Reply of BugReport: the app parses it as the abstract ResponseBase. */
	static class BugReportResponse extends ResponseBase { }

	/** A refused request: BusStatusCode (0 unless given) and message; a reply without Bus fields gets CommStatusCode 500. */
	static class Fail extends RuntimeException {
		/**
		 * Thrown by handlers and helpers to refuse a request with a message the app shows.
		 */
		Fail(String msg) { super(msg); }
	}

	/**
	 * A handler receives the parsed request, the session user (null on open endpoints) and a reply
	 * already marked successful; it fills the reply or throws.
	 */
	interface H<Q, R> { void run(Q q, User u, R r) throws Exception; }

	static class Endpoint {
		/**
		 * req and rsp drive parsing and reflective construction, so rsp needs a no-argument
		 * constructor; open endpoints skip the session check.
		 */
		Class<?> req, rsp; boolean open; H<Object, Object> h;
	}

	final Seed seed;
	final List<User> users;
	/**
	 * Session key to user. newSession adds one per login, and only expireSessions removes them, so
	 * a user can hold several keys at once.
	 */
	final Map<String, User> sessions = new HashMap<>();
	/**
	 * A new code for the same purpose and phone replaces the old one, and a correct check removes
	 * it, so each code works once.
	 */
	final Map<String, String> smsCodes = new HashMap<>();   // purpose:phone -> code
	/**
	 * For example "unlock:10001:7"; profile items use "profile:<field>:<userId>:0", which the
	 * constructor also seeds.
	 */
	final Set<String> rewarded = new HashSet<>();           // action:userId:id, each reward given once
	/**
	 * One entry per BugReport call: model, type and version on the first line, then the content.
	 */
	public final List<String> bugReports = new ArrayList<>();
	public final List<String> routerKeys = new ArrayList<>();
	final Map<String, Endpoint> endpoints = new HashMap<>();
	/**
	 * Source of SMS codes, discount-card codes and exchange consumption codes.
	 */
	final Random random = new Random();
	/**
	 * One counter shared by comment, favicon and saved-input ids and by order-number suffixes;
	 * pre-increment makes the first value 1001.
	 */
	int seq = 1000;
	/** "127.0.0.1:<https port>", set by StubServer; InitResponse.Host carries it. */
	String host;

	/**
	 * Every "{http}" in the raw text is replaced before parsing, so seeded URLs point at the given
	 * base. The endpoints are registered last, after the settings and lists they capture are
	 * ready.
	 */
	public Backend(String dataFile, String baseHttp) throws IOException {
		String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
		seed = GSON.fromJson(text.replace("{http}", baseHttp), Seed.class);
		users = seed.users;
		seed.settings.AdCategorys = seed.categories;
		for (User u : users) {
			// A profile item already true in the seed counts as rewarded. The key
			// "profile:NikeName:10001:0" matches what reward builds for action "profile:NikeName",
			// so filling it again earns nothing.
			for (Field f : ProfileItems.class.getFields()) {
				try {
					if (f.getBoolean(u.info.ProfileItems)) rewarded.add("profile:" + f.getName() + ":" + u.info.Id + ":0");
				} catch (IllegalAccessException ex) {
					throw new IllegalStateException(ex);
				}
			}
		}
		// Turns missing comment lists into empty ones, so LifeSquareComment can add and
		// GetLifeSquareInfoComment can count without a null check.
		for (LifeEntry e : seed.life) if (e.info.LifeSquareInfoComments == null) e.info.LifeSquareInfoComments = new ArrayList<>();
		endpoints();
	}

	// ---- calls

	/** Handles one API call (path "V3/Login", "Common/Init"); null if no such endpoint. */
	@SuppressWarnings("unchecked")
	public synchronized String call(String path, String body) throws Exception {
		// The path must match a registered key exactly, such as "V3/Login".
		Endpoint e = endpoints.get(path);
		if (e == null) return null;
		// The whole body is parsed as the endpoint's request class; a body that Gson reads as null
		// reaches open handlers as a null request.
		Object q = GSON.fromJson(body, e.req);
		Object r = e.rsp.getDeclaredConstructor().newInstance();
		// The reply starts as a success at the transport level and, where it has Bus fields, at
		// the business level too, so a handler sets codes only when it refuses.
		if (r instanceof ResponseBase) status((ResponseBase) r, ResponseBase.Success, ResponseBase.MSG_Success);
		if (r instanceof StatusResponseBase) bus(r, StatusResponseBase.Success, ResponseBase.MSG_Success);
		User u = null;
		if (!e.open) {
			// The request's Sessionkey picks the user; when it is missing or unknown, the handler
			// never runs.
			u = q == null ? null : sessions.get(((RequestBase) q).Sessionkey);
			if (u == null) {
				status((ResponseBase) r, ResponseBase.SessionkeyError, ResponseBase.MSG_SessionkeyError);
				if (r instanceof StatusResponseBase) bus(r, StatusResponseBase.Fail, ResponseBase.MSG_SessionkeyError);
				return GSON.toJson(r);
			}
		}
		// A Fail becomes a business-level Fail with its message when the reply has Bus fields, and
		// then CommStatusCode stays Success. Other exceptions give a generic ServerError. In both
		// cases, reply fields that the handler set before throwing are still sent.
		try {
			e.h.run(q, u, r);
		} catch (Fail f) {
			if (r instanceof StatusResponseBase) bus(r, StatusResponseBase.Fail, f.getMessage());
			else status((ResponseBase) r, ResponseBase.ServerError, f.getMessage());
		} catch (Exception ex) {
			ex.printStackTrace();
			status((ResponseBase) r, ResponseBase.ServerError, ResponseBase.MSG_ServerError);
		}
		return GSON.toJson(r);
	}

	/**
	 * Sets the transport-level code and message of any ResponseBase.
	 */
	static void status(ResponseBase r, int code, String msg) { r.CommStatusCode = code; r.CommStatusMessage = msg; }
	/**
	 * Callers pass only StatusResponseBase replies; the cast throws ClassCastException for any
	 * other type.
	 */
	static void bus(Object r, int code, String msg) { ((StatusResponseBase) r).BusStatusCode = code; ((StatusResponseBase) r).BusStatusMessage = msg; }

	@SuppressWarnings("unchecked")
	<Q, R> void on(String path, Class<Q> q, Class<R> r, boolean open, H<Q, R> h) {
		Endpoint e = new Endpoint();
		// The double cast drops the generic types so that every handler fits in one map; call
		// pairs it with objects of the classes it was registered with.
		e.req = q; e.rsp = r; e.open = open; e.h = (H<Object, Object>) (H<?, ?>) h;
		// Names without a slash get "V3/", so "Login" becomes "V3/Login" and "Common/Init" stays
		// as is. Registering the same path again replaces the earlier endpoint.
		endpoints.put(path.contains("/") ? path : "V3/" + path, e);
	}
	<Q, R> void open(String name, Class<Q> q, Class<R> r, H<Q, R> h) { on(name, q, r, true, h); }
	<Q, R> void auth(String name, Class<Q> q, Class<R> r, H<Q, R> h) { on(name, q, r, false, h); }

	// ---- the endpoints

	void endpoints() {
		Settings st = seed.settings;

		open("Common/Init", InitRequest.class, InitResponse.class, (q, u, r) -> {
			// host is set by StubServer, and Host stays null until then.
			r.Settings = st; r.InterfaceVersion = "V3"; r.Host = host;
		});

		// account
		open("Login", LoginRequest.class, LoginResponse.class, (q, u, r) -> {
			// byName also matches the bound phone, so a phone number works as the login name.
			User x = byName(q.UserName);
			if (x == null || !x.password.equals(q.Password)) throw new Fail("用户名或密码错误");
			r.SessionKey = newSession(x);
			r.UserInfo = info(x);
			// The login still succeeds with a session, but business code 2 tells the app that no
			// phone is bound yet.
			if (blank(x.tel)) bus(r, 2, "请绑定手机号码");
		});
		open("RegisterSendCode", RegisterSendCodeRequest.class, RegisterSendCodeResponse.class, (q, u, r) -> {
			// The checks run in order: phone format, not yet registered, and then a code is stored
			// under "register:<phone>".
			phone(q.UserName);
			if (byName(q.UserName) != null) throw new Fail("该手机号码已注册");
			sms(q.UserName, "register");
		});
		// Format, uniqueness, password and referrer are checked before the SMS code, so a refusal
		// there leaves the code usable for a retry.
		open("Register", RegisterRequest.class, RegisterResponse.class, (q, u, r) -> {
			phone(q.Tel);
			if (byName(q.Tel) != null) throw new Fail("该手机号码已注册");
			if (blank(q.Password)) throw new Fail("密码不能为空");
			User referrer = null;
			if (!blank(q.ReferrerId)) {
				referrer = find(users, x -> q.ReferrerId.equals(x.info.ReferrerId));
				if (referrer == null) throw new Fail("推荐ID不存在");
			}
			checkSms(q.Tel, "register", q.ValidCode);
			User x = new User();
			x.tel = q.Tel; x.password = q.Password; x.channel = q.Channel;
			x.info = new UserInfo();
			// The new id is the highest existing id plus one: with ids 10001 and 10005 it is
			// 10006, and with no users at all it is 10001.
			x.info.Id = users.stream().mapToInt(y -> y.info.Id).max().orElse(10000) + 1;
			x.info.UserName = q.Tel;
			// The user's own id as text becomes the ReferrerId that others enter when they
			// register.
			x.info.ReferrerId = String.valueOf(x.info.Id);
			x.info.Callerloc = seed.defaultCity;
			users.add(x);
			if (referrer != null) {
				referrer.info.InviteCount++;
				referrer.info.Score += seed.referrerScore;
				x.info.Score += seed.refereeScore;
			}
			r.SessionKey = newSession(x);
			r.UserInfo = info(x);
		});
		auth("BindTel", BindTelRequest.class, BindTelResponse.class, (q, u, r) -> {
			phone(q.Tel);
			User other = byName(q.Tel);
			if (other != null && other != u) throw new Fail("该手机号码已被绑定");
			// Binds the number straight away; the phone format check is the only check on it, and
			// re-binding the user's own number is allowed.
			u.tel = q.Tel; u.channel = q.Channel;
			// The same session key is handed back, so the app keeps its session.
			r.SessionKey = q.Sessionkey;
			r.UserInfo = info(u);
		});
		open("FindBackPassword", FindBackPasswordRequest.class, FindBackPasswordResponse.class, (q, u, r) -> {
			// The code goes to the user's bound phone under "findback", whichever name or phone
			// was sent.
			sms(withTel(q.UserName).tel, "findback");
		});
		open("ValidFindBackPasswordCode", ValidFindBackPasswordCodeRequest.class, ValidFindBackPasswordCodeResponse.class, (q, u, r) -> {
			User x = withTel(q.UserName);
			// A correct code is consumed and a fresh session is issued, which the app then sends
			// to SetPassword.
			checkSms(x.tel, "findback", q.ValidCode);
			r.SessionKey = newSession(x);
		});
		auth("SetPassword", SetPasswordRequest.class, SetPasswordReponse.class, (q, u, r) -> {
			if (blank(q.Password)) throw new Fail("密码不能为空");
			u.password = q.Password;
		});

		// profile
		auth("GetUserInfo", GetUserInfoRequest.class, GetUserInfoResponse.class, (q, u, r) -> r.UserInfo = info(u));
		auth("GetInviteInfo", GetInviteInfoRequest.class, GetInviteInfoResponse.class, (q, u, r) -> {
			r.InviteId = u.info.ReferrerId;
			r.InviteCount = u.info.InviteCount;
			// The score is the invite count times the current referrerScore.
			r.InviteScore = u.info.InviteCount * seed.referrerScore;
			// Rank is one plus the number of users with strictly more invites: with counts 5, 3
			// and 3, both users with 3 are rank 2.
			r.InviteRank = 1 + (int) users.stream().filter(x -> x.info.InviteCount > u.info.InviteCount).count();
		});
		auth("GetActivitys", GetActivitysRequest.class, GetActivitysResponse.class, (q, u, r) -> r.Activitys = seed.activities);
		auth("SetNikeName", SetNikeNameRequest.class, SetNikeNameResponse.class, (q, u, r) -> {
			if (blank(q.NikeName)) throw new Fail("昵称不能为空");
			u.info.NikeName = q.NikeName.trim();
			r.UserInfo = profile(u, "NikeName", st.Scores.SetNikeName, true);
		});
		auth("SetBirthday", SetBirthdayRequest.class, SetBirthdayResponse.class, (q, u, r) -> {
			// The request's Birthday arrives as a Date parsed with DATE_FORMAT; future dates are
			// refused.
			if (q.Birthday == null || q.Birthday.after(new Date())) throw new Fail("生日不正确");
			u.info.Birthday = q.Birthday;
			r.UserInfo = profile(u, "Birthday", st.Scores.SetBirthday, true);
		});
		auth("SetSex", SetSexRequest.class, SetSexResponse.class, (q, u, r) -> {
			if (q.Sex != 0 && q.Sex != 1) throw new Fail("性别不正确");
			u.info.Sex = q.Sex;
			r.UserInfo = profile(u, "Sex", st.Scores.SetSex, true);
		});
		auth("SetBirthdayAndSex", SetBirthdayAndSexRequest.class, SetBirthdayAndSexResponse.class, (q, u, r) -> {
			// Both values come as text here. Sex is checked before anything changes, and a
			// Birthday that does not parse as yyyy-MM-dd fails before Sex is stored.
			if (q.Birthday == null && q.Sex == null) throw new Fail("没有要修改的资料");
			if (q.Sex != null && !q.Sex.equals("0") && !q.Sex.equals("1")) throw new Fail("性别不正确");
			if (q.Birthday != null) {
				try {
					u.info.Birthday = new SimpleDateFormat("yyyy-MM-dd").parse(q.Birthday);
				} catch (ParseException ex) {
					throw new Fail("生日不正确");
				}
				profile(u, "Birthday", st.Scores.SetBirthday, true);
			}
			if (q.Sex != null) {
				u.info.Sex = Integer.parseInt(q.Sex);
				profile(u, "Sex", st.Scores.SetSex, true);
			}
			// The UserInfo values that profile returns are dropped, and one info call fills the
			// reply after both updates.
			r.UserInfo = info(u);
		});
		auth("SetDegree", SetDegreeRequest.class, SetDegreeResponse.class, (q, u, r) -> {
			// named matches the degree code against the Value of the Degrees entries and returns
			// null when none matches.
			if (named(st.Degrees, q.Degree) == null) throw new Fail("学历不正确");
			u.info.Degree = q.Degree;
			r.UserInfo = profile(u, "Degree", st.Scores.SetDegree, true);
		});
		auth("SetIncome", SetIncomeRequest.class, SetIncomeResponse.class, (q, u, r) -> {
			if (named(st.InComes, q.Income) == null) throw new Fail("收入不正确");
			u.info.Income = q.Income;
			r.UserInfo = profile(u, "Income", st.Scores.SetIncome, true);
		});
		auth("SetEmail", SetEmailRequest.class, SetEmailResponse.class, (q, u, r) -> {
			// Requires exactly one @, a dot somewhere after it, and no whitespace.
			if (q.Email == null || !q.Email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("邮箱格式不正确");
			u.info.Email = q.Email;
			r.UserInfo = profile(u, "Email", st.Scores.SetEmail, true);
		});
		auth("SetWeiboToken", SetWeiboTokenRequest.class, SetWeiboTokenResponse.class, (q, u, r) -> {
			// An empty token unbinds: the token is cleared and the item is marked unfilled, but
			// the points already earned stay, and a later bind earns nothing more.
			boolean bound = !blank(q.AccessToken);
			if ("SINA".equals(q.WeiboType)) {
				u.info.SinaWeiboToken = bound ? q.AccessToken : null;
				// The item names must be public boolean fields of ProfileItems, because profile
				// looks them up by reflection.
				r.UserInfo = profile(u, "Sinaweibo", st.Scores.SetWeibo, bound);
			} else if ("TENCENT".equals(q.WeiboType)) {
				u.info.TencentWeiboToken = bound ? q.AccessToken : null;
				r.UserInfo = profile(u, "Tencentweibo", st.Scores.SetWeibo, bound);
			} else {
				throw new Fail("微博类型不正确");
			}
		});
		auth("SetTag", SetTagRequest.class, SetTagResponse.class, (q, u, r) -> {
			List<NameValue> tags = new ArrayList<>();
			// A null list clears the tags, and a null id is looked up as -1. One unknown id
			// refuses the whole request and keeps the old tags.
			for (Integer id : q.Tags == null ? Collections.<Integer>emptyList() : q.Tags) {
				String name = named(st.Tags, id == null ? -1 : id);
				if (name == null) throw new Fail("标签不存在");
				tags.add(new NameValue(name, id));
			}
			u.info.Tags = tags;
			r.UserInfo = profile(u, "Tag", st.Scores.SetTags, !tags.isEmpty());
		});

		// messages, feedback, bug report
		auth("GetMessages", GetMessagesRequest.class, GetMessageResponse.class, (q, u, r) -> {
			r.Count = u.messages.size();
			r.Messages = page(u.messages, q.PageIndex, q.PageSize);
		});
		auth("GetUnreadMessages", GetUnreadMessagesRequest.class, GetUnreadMessagesResponse.class, (q, u, r) ->
			r.Messages = filter(u.messages, m -> !u.read.contains(m.MessageId)));
		auth("MessageBrowse", MessageBrowseRequest.class, MessageBrowseResponse.class, (q, u, r) -> {
			// Only ids among the user's own messages can be marked read.
			if (find(u.messages, m -> m.MessageId == q.Messageid) == null) throw new Fail("消息不存在");
			u.read.add(q.Messageid);
		});
		auth("RemoveMessage", RemoveMessageRequest.class, RemoveMessageResponse.class, (q, u, r) -> {
			if (q.Ids == null || q.Ids.isEmpty()) throw new Fail("请选择要删除的消息");
			// Ids that are not found are ignored; the read set keeps its ids.
			u.messages.removeIf(m -> q.Ids.contains(m.MessageId));
		});
		auth("AddFeedback", AddFeedbackRequest.class, FeedbackResponse.class, (q, u, r) -> {
			if (blank(q.Content)) throw new Fail("反馈内容不能为空");
			Feedback f = new Feedback();
			f.Content = q.Content; f.FeedbackDate = new Date();
			// Adding at index 0 keeps feedback newest first for GetFeedbackList.
			u.feedbacks.add(0, f);
		});
		auth("GetFeedbackList", GetFeedbackListRequest.class, GetFeedbackListResponse.class, (q, u, r) -> {
			r.Count = u.feedbacks.size();
			r.Feedbacks = page(u.feedbacks, q.PageIndex, q.PageSize);
		});
		open("BugReport", BugReportRequest.class, BugReportResponse.class, (q, u, r) ->
			bugReports.add(q.SetModel + " " + q.SetType + " " + q.SetVersion + "\n" + q.Content));

		// life square
		auth("GetLifeSquareInfo", GetLifeSquareInfoRequest.class, GetLifeSquareInfoResponse.class, (q, u, r) -> {
			List<LifeSquareInfo> all = new ArrayList<>();
			for (LifeEntry e : seed.life) {
				if (inCategory(e.categoryId, q.CategoryId) && matches(e.city, q.City) && matches(e.area, q.Area)) {
					// Distance is written into the shared seeded entry, so later replies for that
					// entry, such as GetLifeSquareInfoById, carry the last requester's distance.
					e.info.Distance = distance(q.Latitude, q.Longitude, e.info.Latitude, e.info.Longitude);
					all.add(e.info);
				}
			}
			r.Count = all.size();
			r.LifeSquareInfos = page(all, q.PageIndex, q.PageSize);
		});
		auth("GetLifeSquareInfoById", GetLifeSquareInfoByIdRequest.class, GetLifeSquareInfoByIdResponse.class, (q, u, r) ->
			r.LifeSquareInfo = life(q.LifeSquareInfoId).info);
		auth("GetLifeSquareInfoComment", GetLifeSquareInfoCommentRequest.class, GetLifeSquareInfoCommentResponse.class, (q, u, r) -> {
			List<LifeSquareInfoComment> all = life(q.LifeSquareInfoId).info.LifeSquareInfoComments;
			r.Count = all.size();
			r.LifeSquareInfoComments = page(all, q.PageIndex, q.PageSize);
		});
		auth("LifeSquareComment", LifeSquareCommentRequest.class, LifeSquareCommentResponse.class, (q, u, r) -> {
			// An unknown entry is refused before the content is checked.
			LifeEntry e = life(q.LifeSquareInfoId);
			if (blank(q.Content)) throw new Fail("评论内容不能为空");
			LifeSquareInfoComment c = new LifeSquareInfoComment();
			c.CommentsHuman = nick(u); c.Content = q.Content; c.CommentDateTime = new Date(); c.CommentId = ++seq;
			e.info.LifeSquareInfoComments.add(0, c);
		});

		// ads
		auth("GetAdvertisement", GetAdvertisementRequest.class, GetAdResponse.class, (q, u, r) -> {
			// The actions flagged in the request apply to the current ad (Adid) first. Each reward
			// is paid at most once per user and ad, and collecting is skipped when the ad is
			// already in the user's favorites.
			AdEntry cur = adOrNull(q.Adid);
			if (cur != null) {
				if (q.IsUnlock) reward(u, "unlock", cur.ad.AdId, cur.ad.UnlockScore);
				if (q.IsViewDetail) reward(u, "view", cur.ad.AdId, cur.ad.ViewDetailScore);
				if (q.IsShare) share(u, cur);
				if (q.IsFavicon && favicon(u, cur.ad.AdId) == null) collect(u, cur);
			}
			// The rotation holds the locked ads, minus the current one when IsObsolete is set.
			List<AdEntry> lock = filter(seed.ads, e -> e.lock && !(q.IsObsolete && e == cur));
			if (lock.isEmpty()) throw new Fail("暂无促销信息");
			// start is -1 when there is no current ad or it was dropped, so the search begins at
			// index 0.
			int start = lock.indexOf(cur);
			AdEntry next = null;
			// Walks the locked ads after the current one, wrapping round, with the current ad
			// itself tried last, and stops at the first ad that the user has neither unlocked nor
			// viewed. With [A, B, C], current B and C unlocked, C is skipped and A is picked.
			for (int i = 1; i <= lock.size() && next == null; i++) {
				AdEntry e = lock.get(Math.floorMod(start + i, lock.size()));
				if (!rewarded.contains("unlock:" + u.info.Id + ":" + e.ad.AdId) && !rewarded.contains("view:" + u.info.Id + ":" + e.ad.AdId)) next = e;
			}
			// When every ad has been seen, the ad right after the current one is served: with
			// current C in [A, B, C], that is A.
			r.Advertisement = adFor(next != null ? next : lock.get(Math.floorMod(start + 1, lock.size())), u);
			r.UserInfo = info(u);
		});
		auth("GetAdvertisementById", GetAdvertisementByIdRequest.class, GetAdByIdResponse.class, (q, u, r) -> {
			AdEntry e = adOrNull(q.AdId);
			r.AdInfo = e == null ? null : adFor(e, u);
		});
		auth("ShareAdvertisement", ShareAdvertisementRequest.class, ShareAdResponse.class, (q, u, r) -> share(u, ad(q.AdId)));
		auth("CollectAdvertisement", CollectAdvertisementRequest.class, CollectAdResponse.class, (q, u, r) -> {
			AdEntry e = ad(q.AdId);
			// Refuses a duplicate, unlike GetAdvertisement, which silently skips one.
			if (favicon(u, q.AdId) != null) throw new Fail("您已经收藏过该促销信息");
			collect(u, e);
		});
		auth("RemoveCollectAd", RemoveCollectAdRequest.class, RemoveCollectAdResponse.class, (q, u, r) -> {
			Favicon f = find(u.favicons, x -> x.FaviconId == q.CollectId);
			if (f == null) throw new Fail("收藏不存在");
			u.favicons.remove(f);
			AdEntry e = adOrNull(f.Adid);
			// The ad's count drops, but the reward key stays, so collecting the ad again earns no
			// points.
			if (e != null) e.ad.FaviconCount--;
		});
		auth("GetStoreCategorys", GetStoreCategorysRequest.class, GetStoreCategorysResponse.class, (q, u, r) -> r.AdCategorys = seed.categories);
		auth("GetCategorys", GetCategorysRequest.class, GetCategorysResponse.class, (q, u, r) -> {
			// the categories with an ad or a life-square entry in the city (and area), with their parents
			Set<Integer> ids = new HashSet<>();
			for (AdEntry e : seed.ads) if (matches(e.city, q.City) && matches(e.area, q.Area) && matches(e.bussCenter, q.BussCenter)) ids.add(e.categoryId);
			for (LifeEntry e : seed.life) if (matches(e.city, q.City) && matches(e.area, q.Area)) ids.add(e.categoryId);
			// Adds the parent of each matched category; categories without such an entry are left
			// out.
			for (AdCategory c : seed.categories) if (ids.contains(c.Id)) ids.add(c.Pid);
			r.AdCategorys = filter(seed.categories, c -> ids.contains(c.Id));
		});
		auth("GetAdvertisementCollections", GetAdvertisementCollectionsRequest.class, GetAdvertisementCollectionsResponse.class, (q, u, r) -> {
			// Category matches on the ad's own category name or its parent's; DataType 0 means any
			// type; the search text is looked for in the title or the description.
			List<AdEntry> inCity = filter(seed.ads, e -> matches(e.city, q.City) && (blank(q.Category) || categoryNames(e.categoryId).contains(q.Category))
					&& (q.DataType == 0 || e.ad.DataType == q.DataType)
					&& (blank(q.SearchComment) || contains(e.ad.Title, q.SearchComment) || contains(e.ad.Description, q.SearchComment)));
			List<AdEntry> inArea = filter(inCity, e -> matches(e.area, q.Area));
			List<AdEntry> all = filter(inArea, e -> matches(e.bussCenter, q.BussCenter));
			// Areas come from the city-level list and business centers from the area-level list,
			// so the pickers still offer alternatives once one is chosen.
			r.Areas = distinct(inCity.stream().map(e -> e.area).collect(Collectors.toList()));
			r.BussCenters = distinct(inArea.stream().map(e -> e.bussCenter).collect(Collectors.toList()));
			r.Count = all.size();
			// Each page entry is a per-user copy of the ad.
			r.Advertisements = page(all, q.PageIndex, q.PageSize).stream().map(e -> adFor(e, u)).collect(Collectors.toList());
		});
		auth("GetShares", GetSharesRequest.class, GetSharesResponse.class, (q, u, r) -> {
			// Each share's count is refreshed from its ad before it is sent.
			for (Share s : u.shares) s.AdShareCount = ad(s.Adid).ad.ShareCount;
			r.Count = u.shares.size();
			r.Shares = page(u.shares, q.PageIndex, q.PageSize);
		});
		auth("GetFavicons", GetFaviconsRequest.class, GetFaviconsResponse.class, (q, u, r) -> {
			for (Favicon f : u.favicons) f.FaviconCount = ad(f.Adid).ad.FaviconCount;
			r.Count = u.favicons.size();
			r.Favicons = page(u.favicons, q.PageIndex, q.PageSize);
		});
		auth("GetCityInfo", GetCityInfoRequest.class, GetCityInfoResponse.class, (q, u, r) ->
			r.Areas = seed.cities.getOrDefault(q.City == null ? "" : q.City, new ArrayList<>()));

		// products and exchanges
		auth("GetProducts", GetProductsRequest.class, GetProductsResponse.class, (q, u, r) -> {
			List<Product> all = new ArrayList<>();
			for (ProductEntry e : seed.products) {
				// FilterType is compared with ProductType written as text, such as "2".
				if (matches(e.city, q.City) && (blank(q.ProductName) || contains(e.product.Name, q.ProductName))
						&& (blank(q.FilterType) || q.FilterType.equals(String.valueOf(e.product.ProductType)))) all.add(e.product);
			}
			if (!blank(q.OrderBy)) {
				// OrderBy names a public field of Product. An unknown name throws
				// NoSuchFieldException, which call turns into a generic ServerError, and the
				// field's values must be Comparable.
				Field f = Product.class.getField(q.OrderBy);
				@SuppressWarnings({"unchecked", "rawtypes"})
				Comparator<Product> c = Comparator.comparing(p -> { try { return (Comparable) f.get(p); } catch (IllegalAccessException ex) { throw new IllegalStateException(ex); } });
				// Only "desc", in any case, reverses the order; anything else sorts ascending.
				all.sort("desc".equalsIgnoreCase(q.OrderType) ? c.reversed() : c);
			}
			r.Count = all.size();
			r.Products = page(all, q.PageIndex, q.PageSize);
		});
		auth("GetProductById", GetProductByIdRequest.class, GetProductByIdResponse.class, (q, u, r) -> {
			ProductEntry e = product(q.ProductId);
			r.Product = e.product; r.NeedValidate = e.needValidate;
		});
		auth("GetProduct", GetProductRequest.class, GetProductResponse.class, (q, u, r) -> {
			List<ProductEntry> inCity = filter(seed.products, e -> matches(e.city, q.City));
			if (inCity.isEmpty()) throw new Fail("暂无商品");
			// The first product marked TOP in the city wins, or else the first product in the
			// city.
			ProductEntry top = find(inCity, e -> e.product.OrderType == Product.TOP);
			r.Product = (top != null ? top : inCity.get(0)).product;
		});
		auth("GetProductComments", GetProductCommentsRequest.class, GetProductCommentsResponse.class, (q, u, r) -> {
			ProductEntry e = product(q.ProductId);
			r.Count = e.comments.size();
			r.ProductComments = page(e.comments, q.PageIndex, q.PageSize);
		});
		auth("ProductComment", ProductCommentRequest.class, ProductCommentResponse.class, (q, u, r) -> {
			ProductEntry e = product(q.ProductId);
			if (blank(q.Content)) throw new Fail("评论内容不能为空");
			ProductComment c = new ProductComment();
			c.CommentDateTime = new Date(); c.Nickname = nick(u); c.CommentId = ++seq; c.Content = q.Content; c.CommentType = q.CommentType;
			e.comments.add(0, c);
			// The product's CommentCount grows along with its comment list.
			e.product.CommentCount++;
		});
		auth("SendExchangeSms", SendExchangeSmsRequest.class, SendExchangeSmsResponse.class, (q, u, r) -> {
			// Checks that the product exists before a code goes to the user's bound phone under
			// "exchange".
			product(q.ProductId);
			if (blank(u.tel)) throw new Fail("请先绑定手机号码");
			sms(u.tel, "exchange");
		});
		auth("GetHistoryInputList", GetHistoryInputListRequest.class, GetHistoryInputListResponse.class, (q, u, r) -> {
			r.InputItem = product(q.ProductId).product.InputItem;
			// When there is no saved list, an empty list is returned without being stored.
			r.InputItems = u.inputs.getOrDefault(q.ProductId, new ArrayList<>());
		});
		auth("RemoveHistoryInput", RemoveHistoryInputRequest.class, RemoveHistoryInputResponse.class, (q, u, r) -> {
			if (q.Ids == null || q.Ids.isEmpty()) throw new Fail("请选择要删除的记录");
			// Removes matching ids from the saved inputs of every product.
			for (List<InputItem> l : u.inputs.values()) l.removeIf(i -> q.Ids.contains(i.Id));
		});
		auth("ExChange", ExChangeRequest.class, ExChangeResponse.class, this::exchange);
		// The method reference compiles only if this request class is an ExChangeRequest; exchange
		// adds its extra fields by instanceof.
		auth("TelephoneChargeRquest", TelephoneChargeRquest.class, ExChangeResponse.class, this::exchange);
		auth("CashExchange", CashExchangeRequest.class, ExChangeResponse.class, this::exchange);
		auth("GetExchanges", GetExchangesRequest.class, GetExchangesResponse.class, (q, u, r) -> {
			r.Count = u.exchanges.size();
			r.Exchanges = page(u.exchanges, q.PageIndex, q.PageSize);
		});

		// discount cards
		auth("GetDiscountCard", GetDiscountCardRequest.class, GetDiscountCardResponse.class, (q, u, r) -> {
			List<DiscountCard> all = new ArrayList<>();
			for (CardEntry e : seed.cards) {
				// A card with no Expiration never expires.
				if (matches(e.city, q.City) && (e.card.Expiration == null || e.card.Expiration.after(new Date()))) {
					e.card.Distance = distance(q.Latitude, q.Longitude, e.card.Latitude, e.card.Longitude);
					all.add(e.card);
				}
			}
			r.Count = all.size();
			r.DiscountCards = page(all, q.PageIndex, q.PageSize);
		});
		auth("GetDiscountCardConsumerCode", GetDiscountCardConsumerCodeRequest.class, GetDiscountCardConsumerCodeResponse.class, (q, u, r) -> {
			// The card is looked up by id alone, so the city does not matter.
			CardEntry e = find(seed.cards, c -> c.card.DiscountCardId == q.DiscountCardId);
			if (e == null) throw new Fail("优惠卡不存在");
			if (e.card.Expiration != null && e.card.Expiration.before(new Date())) throw new Fail("优惠卡已过期");
			e.card.UseCount++;
			// Each issued code counts as one use. The code has eight digits padded with zeros, so
			// 42 becomes "00000042".
			r.Code = String.format("%08d", random.nextInt(100000000));
		});
	}

	/** ExChange, TelephoneChargeRquest and CashExchange: spends Num x Score points, needs the exchange SMS code when the product asks for it. */
	void exchange(ExChangeRequest q, User u, ExChangeResponse r) {
		// Product, quantity, price, stock, points and SMS code are all checked before anything
		// changes, so a refusal leaves every count untouched.
		ProductEntry e = product(q.ProductId);
		Product p = e.product;
		if (q.Num < 1) throw new Fail("兑换数量不正确");
		// A UnitScore of 0 skips the price check; any other value must equal the product's current
		// Score.
		if (q.UnitScore != 0 && q.UnitScore != p.Score) throw new Fail("商品积分已变更");
		if (p.SurplusCount < q.Num) throw new Fail("商品库存不足");
		// For example, Score 200 and Num 3 cost 600 points.
		int cost = p.Score * q.Num;
		if (u.info.Score < cost) throw new Fail("积分不足");
		if (e.needValidate) {
			if (blank(u.tel)) throw new Fail("请先绑定手机号码");
			// A correct code is consumed, so every exchange of such a product needs a new code.
			checkSms(u.tel, "exchange", q.ValidCode);
		}
		u.info.Score -= cost;
		// CxchangeCount adds up the points spent, not the number of exchanges.
		u.info.CxchangeCount += cost;
		p.SurplusCount -= q.Num;
		p.ExchangedCount += q.Num;
		Exchange x = new Exchange();
		// A 14-digit local timestamp followed by the next counter value, such as 1001, so two
		// orders in the same second still differ.
		x.OrderNo = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
		x.ProductName = p.Name; x.Instruction = p.Instruction; x.ExchangeData = new Date(); x.Status = Exchange.Success;
		x.Score = cost; x.Num = q.Num; x.ProductId = p.Productid; x.Tel = p.Tel; x.Extras = new ArrayList<>();
		// the order's note, in the parts that the app's exchange record picks out (code, address, validity)
		x.Comment = "您的消费码为" + String.format("%08d", random.nextInt(100000000)) + "，商家地址" + p.ConsumptionAddress
				+ "，有效期至" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)) + "。";
		String[] values = {q.Column1Value, q.Column2Value, q.Column3Value, q.Column4Value, q.Column5Value};
		String[] titles = {p.InputItem.Title1, p.InputItem.Title2, p.InputItem.Title3, p.InputItem.Title4, p.InputItem.Title5};
		// Only columns that were sent are recorded, each under its product title or "ColumnN".
		// With Title2 null and Column2Value "x", the entry is ("Column2", "x"). p.InputItem must
		// not be null.
		for (int i = 0; i < 5; i++) if (values[i] != null) x.Extras.add(new NameValue(titles[i] != null ? titles[i] : "Column" + (i + 1), values[i]));
		if (q instanceof TelephoneChargeRquest) x.Extras.add(new NameValue("PhoneNo", ((TelephoneChargeRquest) q).PhoneNo));
		if (q instanceof CashExchangeRequest) {
			CashExchangeRequest c = (CashExchangeRequest) q;
			x.Extras.add(new NameValue("BankCode", c.BankCode)); x.Extras.add(new NameValue("AccountCode", c.AccountCode)); x.Extras.add(new NameValue("AccountName", c.AccountName));
		}
		u.exchanges.add(0, x);
		// SaveInfo is a Boolean, so a missing value counts as no.
		if (Boolean.TRUE.equals(q.SaveInfo)) {
			List<InputItem> saved = u.inputs.computeIfAbsent(p.Productid, k -> new ArrayList<>());
			// The new set becomes the only default and goes first in the list.
			saved.forEach(i -> i.IsDefault = false);
			InputItem i = new InputItem();
			i.Id = ++seq; i.IsDefault = true;
			i.Column1Value = q.Column1Value; i.Column2Value = q.Column2Value; i.Column3Value = q.Column3Value; i.Column4Value = q.Column4Value; i.Column5Value = q.Column5Value;
			saved.add(0, i);
		}
		r.OrderNo = x.OrderNo;
		r.UserInfo = info(u);
	}

	// ---- state helpers

	void share(User u, AdEntry e) {
		// The ad's ShareCount grows on every share, but the record is moved to the front with a
		// new date instead of being added again.
		e.ad.ShareCount++;
		Share s = find(u.shares, x -> x.Adid == e.ad.AdId);
		if (s == null) {
			s = new Share();
			s.Adid = e.ad.AdId; s.Title = e.ad.Title; s.ImagePath = e.ad.ImagePath;
		}
		u.shares.remove(s);
		s.ShareData = new Date();
		u.shares.add(0, s);
		// ShareCount in the user's info adds up the share points earned, which is zero after the
		// first share of an ad.
		if (reward(u, "share", e.ad.AdId, e.ad.ShareScore)) u.info.ShareCount += e.ad.ShareScore;
	}

	/**
	 * Callers check for an existing favorite first; this method adds one without checking.
	 */
	void collect(User u, AdEntry e) {
		e.ad.FaviconCount++;
		Favicon f = new Favicon();
		f.Adid = e.ad.AdId; f.Title = e.ad.Title; f.ImagePath = e.ad.ImagePath; f.FaviconData = new Date(); f.FaviconId = ++seq;
		u.favicons.add(0, f);
		// FaviconsCount in the user's info adds up the points earned, not the number of favorites.
		if (reward(u, "favicon", e.ad.AdId, e.faviconScore)) u.info.FaviconsCount += e.faviconScore;
	}

	/** Adds the points once per user, action and item; true if they were added now. */
	boolean reward(User u, String action, int id, int points) {
		// Set.add returns false for a key already present, so a second "share:10001:7" pays
		// nothing.
		if (!rewarded.add(action + ":" + u.info.Id + ":" + id)) return false;
		u.info.Score += points;
		return true;
	}

	/** Marks a profile item (a ProfileItems field) filled or not; the first fill earns its points. */
	UserInfo profile(User u, String item, int points, boolean filled) throws Exception {
		// The item name is looked up by reflection. Unfilling keeps the reward key, so filling the
		// item again earns no more points.
		ProfileItems.class.getField(item).setBoolean(u.info.ProfileItems, filled);
		// AggregateAnmtmt adds up only the profile points.
		if (filled && reward(u, "profile:" + item, 0, points)) u.info.AggregateAnmtmt += points;
		return info(u);
	}

	UserInfo info(User u) {
		// The unread count is recomputed before every reply, and the live UserInfo object itself
		// is returned.
		u.info.MessageCount = (int) u.messages.stream().filter(m -> !u.read.contains(m.MessageId)).count();
		return u.info;
	}

	Ad adFor(AdEntry e, User u) {
		// A copy made through JSON, so the per-user flags set below never touch the shared seeded
		// ad.
		Ad a = GSON.fromJson(GSON.toJson(e.ad), Ad.class);
		a.IsFaviconed = favicon(u, a.AdId) != null;
		a.IsShared = find(u.shares, s -> s.Adid == a.AdId) != null;
		return a;
	}

	Favicon favicon(User u, int adId) { return find(u.favicons, f -> f.Adid == adId); }

	AdEntry adOrNull(int id) { return find(seed.ads, e -> e.ad.AdId == id); }

	AdEntry ad(int id) {
		AdEntry e = adOrNull(id);
		if (e == null) throw new Fail("促销信息不存在");
		return e;
	}

	ProductEntry product(int id) {
		ProductEntry e = find(seed.products, p -> p.product.Productid == id);
		if (e == null) throw new Fail("商品已下架");
		return e;
	}

	LifeEntry life(int id) {
		LifeEntry e = find(seed.life, l -> l.info.LifeSquareInfoId == id);
		if (e == null) throw new Fail("信息不存在");
		return e;
	}

	/** The category's own name and its parent's. */
	List<String> categoryNames(int id) {
		List<String> names = new ArrayList<>();
		// Collects the names of every category with this id; an unknown id gives an empty list,
		// which no category filter can match.
		for (AdCategory c : seed.categories) if (c.Id == id) { names.add(c.Name); names.add(c.ParentName); }
		return names;
	}

	boolean inCategory(int entryCategory, int wanted) {
		// 0 asks for every category. Otherwise an entry matches its own category or that
		// category's direct parent.
		if (wanted == 0 || entryCategory == wanted) return true;
		AdCategory c = find(seed.categories, x -> x.Id == entryCategory);
		return c != null && c.Pid == wanted;
	}

	/** A user by name or phone. */
	public synchronized User byName(String name) {
		// The first user whose name or bound phone equals the given value; null matches no one.
		return name == null ? null : find(users, x -> name.equals(x.info.UserName) || name.equals(x.tel));
	}

	User withTel(String name) {
		User x = byName(name);
		if (x == null) throw new Fail("该用户不存在");
		if (blank(x.tel)) throw new Fail("该用户未绑定手机号码");
		return x;
	}

	String newSession(User u) {
		// 32 hex characters from a random UUID.
		String key = UUID.randomUUID().toString().replace("-", "");
		sessions.put(key, u);
		return key;
	}

	void sms(String phone, String purpose) {
		// Six digits padded with zeros, stored under "purpose:phone" in place of any earlier code,
		// and printed by StubServer.
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(purpose + ":" + phone, code);
		StubServer.logSms(phone, code, purpose);
	}

	void checkSms(String phone, String purpose, String code) {
		// A wrong or null code is refused and leaves the stored code in place; only a match
		// consumes it.
		if (code == null || !code.equals(smsCodes.get(purpose + ":" + phone))) throw new Fail("验证码错误");
		smsCodes.remove(purpose + ":" + phone);
	}

	static void phone(String tel) {
		// Eleven digits starting with 1.
		if (tel == null || !tel.matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
	}

	static String nick(User u) { return blank(u.info.NikeName) ? u.info.UserName : u.info.NikeName; }

	static String named(List<NameValue> list, int value) {
		// Compares value written as text with each entry's Value and returns that entry's Name, or
		// null when none matches.
		for (NameValue nv : list) if (String.valueOf(value).equals(nv.Value)) return nv.Name;
		return null;
	}

	/** Forgets every session, as the backend does when they expire: calls with an old session key get 401. */
	public synchronized void expireSessions() { sessions.clear(); }

	/**
	 * Publishes a new app version as Init's LastVersion, its package under /update/; the app finds the update required
	 * while its own VersionCode is below lastCompatible, else optional.
	 */
	public synchronized void release(int versionCode, String versionName, int lastCompatible) {
		// This is the same Settings object that Init returns, so the next Init carries the new
		// version.
		LastVersion v = seed.settings.LastVersion;
		v.VersionCode = versionCode; v.VersionName = versionName; v.LastCompatibleVersionCode = lastCompatible;
		// Keeps the URL up to its last slash and replaces the file name: "V2.1" gives
		// "xzyb-2.1.apk", with every V removed.
		v.DownUrl = v.DownUrl.substring(0, v.DownUrl.lastIndexOf('/') + 1) + "xzyb-" + versionName.replace("V", "") + ".apk";
	}

	// ---- plain GETs

	/** weather.com.cn cityinfo JSON for a city code, from the seed's weather by city name; null if none. */
	public String weather(String code) {
		// Finds the city name whose entry in the CityCodes table has this code, then looks that
		// name up in the seed's weather.
		for (String[] c : CityCodes.cityCodes) {
			Map<String, String> w = c[0].equals(code) ? seed.weather.get(c[1]) : null;
			if (w != null) {
				Map<String, Object> info = new LinkedHashMap<>();
				info.put("city", c[1]); info.put("cityid", code);
				// The seeded fields go in after city and cityid, so a seeded key of the same name
				// overrides them.
				info.putAll(w);
				return GSON.toJson(Collections.singletonMap("weatherinfo", info));
			}
		}
		return null;
	}

	/** "RRGGBB WxH" of a seeded image name, or null. */
	public String image(String name) { return seed.images.get(name); }

	// ---- small utilities

	static boolean blank(String s) { return s == null || s.trim().isEmpty(); }
	/** An empty filter matches everything; an entry without the value (a nationwide ad, product or card) matches every filter. */
	static boolean matches(String value, String filter) { return blank(filter) || blank(value) || filter.equals(value); }
	static boolean contains(String s, String part) { return s != null && s.contains(part); }
	static <T> T find(List<T> l, Predicate<T> p) { return l.stream().filter(p).findFirst().orElse(null); }
	static <T> List<T> filter(List<T> l, Predicate<T> p) { return l.stream().filter(p).collect(Collectors.toList()); }
	static List<String> distinct(List<String> l) { return new ArrayList<>(new LinkedHashSet<>(filter(l, s -> !blank(s)))); }

	/** PageIndex counts from 1 (as the app's pagers do); PageSize 0 means all. */
	static <T> List<T> page(List<T> all, int index, int size) {
		// With size 10 over 25 items, index 2 gives items 10 to 19, index 3 gives 20 to 24 and
		// index 4 gives none; index 0 counts as 1. The result is always a new list.
		if (size <= 0) return new ArrayList<>(all);
		int from = (Math.max(index, 1) - 1) * size;
		return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
	}

	/** Metres between the request's position and an entry's, 0 when either is unknown. */
	static int distance(BigDecimal lat, BigDecimal lng, Float lat2, Float lng2) {
		// A point at exactly (0, 0) counts as unknown.
		if (lat == null || lng == null || lat2 == null || lng2 == null || (lat2 == 0 && lng2 == 0) || (lat.signum() == 0 && lng.signum() == 0)) return 0;
		double p1 = Math.toRadians(lat.doubleValue()), p2 = Math.toRadians(lat2);
		double dp = p2 - p1, dl = Math.toRadians(lng2 - lng.doubleValue());
		double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		// The haversine great-circle distance on a sphere of radius 6,371,000 metres, rounded to
		// whole metres.
		return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
	}
}
